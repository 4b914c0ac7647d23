// Stand-in for AndBase's AbActivity: a support FragmentActivity whose setAbContentView fills the @AbIocView fields.
package com.ab.activity;

import java.lang.reflect.Field;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ab.view.ioc.AbIocView;

public abstract class AbActivity extends FragmentActivity {

	public void setAbContentView(int layoutResID) {
		setAbContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	/** Sets the content, then sets every @AbIocView field of the running class and its superclasses to findViewById(id). */
	public void setAbContentView(View contentView) {
		setContentView(contentView);
		for (Class<?> type = getClass(); type != AbActivity.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				AbIocView ioc = field.getAnnotation(AbIocView.class);
				if (ioc == null) {
					continue;
				}
				field.setAccessible(true);
				try {
					field.set(this, findViewById(ioc.id()));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
