/*
 * Finds the ViewBinding class named as a generic argument of a class or of one of its
 * superclasses, and calls that binding's static inflate(LayoutInflater) by reflection.
 */
package com.taldetor.jzhf.frame;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 根据页面类声明的 ViewBinding 泛型参数，调用该 Binding 的静态 inflate(LayoutInflater) 创建它
 */
public final class ViewBindingCreator {

    private ViewBindingCreator() {
    }

    /**
     * @return 页面的 ViewBinding；类及其父类都没有声明 ViewBinding 类型参数时为 null
     */
    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB createViewBinding(Class<?> clazz, LayoutInflater inflater) {
        // Walks up from the given class. For class MyDialog extends
        // FrameDialog<LayoutUpgradeDialogBinding>, the first step sees that argument and calls
        // LayoutUpgradeDialogBinding.inflate.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                // Type variables such as FrameDialog's own VB are not Classes and are skipped; the
                // first ViewBinding class found wins.
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        return (VB) ((Class<?>) argument).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot inflate " + argument, e);
                    }
                }
            }
        }
        return null;
    }
}
