/*
 * Asks the system's app-ops service, by reflection, whether an operation is allowed for this app's
 * package. It returns false whenever the check cannot be made.
 */
package com.taldetor.jzhf.util;

import android.content.Context;
import android.os.Binder;

import java.lang.reflect.Method;

public class FloatingWindowUtil {
    /**
     * 检测是否获取了权限
     *
     * @param context 上下文对象
     * @return true, 有权限, false ,无权限
     */
    public static boolean getAppOps(Context context) {
        try {
            Object object = context.getSystemService("appops");
            if (object == null) {
                return false;
            }
            Class localClass = object.getClass();
            Class[] arrayOfClass = new Class[3];
            arrayOfClass[0] = Integer.TYPE;
            arrayOfClass[1] = Integer.TYPE;
            arrayOfClass[2] = String.class;
            // checkOp(int, int, String) is looked up at run time; if it is absent, getMethod
            // throws and the catch below returns false.
            Method method = localClass.getMethod("checkOp", arrayOfClass);
            if (method == null) {
                return false;
            }
            Object[] arrayOfObject = new Object[3];
            arrayOfObject[0] = Integer.valueOf(24);
            // Outside an incoming binder call, getCallingUid returns this process's own uid.
            arrayOfObject[1] = Integer.valueOf(Binder.getCallingUid());
            arrayOfObject[2] = context.getPackageName();
            int m = (Integer) method.invoke(object, arrayOfObject);
            // 0 表示允许
            return m == 0;
        } catch (Exception ex) {

        }

        return false;
    }
}
