/*
 * Finds the page fields marked with @Presenter by reflection and attaches the page to each
 * presenter it finds. getPresenters reads those fields, and inject passes that list to attachView.
 * A presenter must therefore be assigned to its field before inject runs, or it is never attached.
 */
package com.taldetor.jzhf.util;

import com.taldetor.jzhf.frame.BasePresenter;
import com.taldetor.jzhf.frame.BaseView;
import com.taldetor.jzhf.frame.Presenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面中以 {@link Presenter} 标记的 presenter 字段：把页面交给它们，或取出它们
 */
public class PresenterCompat {

    /** 把页面交给它的每个 presenter */
    @SuppressWarnings("unchecked")
    public static void inject(BaseView view) {
        for (BasePresenter presenter : getPresenters(view)) {
            presenter.attachView(view);
        }
    }

    /** 页面（及其父类）中以 @Presenter 标记且已有值的 presenter */
    public static List<BasePresenter> getPresenters(Object view) {
        List<BasePresenter> presenters = new ArrayList<>();
        // Walks from the page's own class up through its superclasses and stops before Object, so
        // subclass fields are collected before inherited ones.
        for (Class<?> c = view.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Presenter.class)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(view);
                    // A null field, or one holding anything other than a BasePresenter, is skipped
                    // silently instead of failing.
                    if (value instanceof BasePresenter) {
                        presenters.add((BasePresenter) value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return presenters;
    }
}
