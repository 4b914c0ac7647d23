/*
 * Opens the full-screen image viewer for the profile avatar, passing the fragment's current head
 * image URL under the "imgurl" extra. When the host activity reports no login, the click does
 * nothing.
 */
package com.altenia.student.model.mine;

import android.content.Intent;
import android.view.View;

import com.altenia.student.model.mine.imageshow.ImageShower;

final class AvatarClickListener implements View.OnClickListener {
    final MineFragment fragment;

    AvatarClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.activity.isLogon()) {
            Intent intent = new Intent(fragment.getActivity(), ImageShower.class);
            intent.putExtra("imgurl", fragment.headImageUrl);
            fragment.startActivity(intent);
        }
    }
}
