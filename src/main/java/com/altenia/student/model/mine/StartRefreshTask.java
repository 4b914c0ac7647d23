/*
 * Runnable that turns on the refresh spinner of AllEvaluateActivity's refreshLayout when it runs.
 */
package com.altenia.student.model.mine;

final class StartRefreshTask implements Runnable {

    final AllEvaluateActivity activity;

    StartRefreshTask(AllEvaluateActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        this.activity.refreshLayout.setRefreshing(true);
    }
    
}
