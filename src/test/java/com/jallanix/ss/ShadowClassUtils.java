/*
 * Replaces ARouter's class listing under Robolectric: every class file directly in the package's
 * directories on the test class path is named, which gives ARouter its route tables without dex
 * files.
 */
package com.jallanix.ss;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of ARouter's start: on a device ARouter lists its route tables from the app's dex
 * files; under Robolectric there is no dex, so they are listed from the built classes.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> classNames = new HashSet<>();
        // A package may sit in several class path roots, so all of them are scanned.
        Enumeration<URL> dirs = ShadowClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL dir = dirs.nextElement();
            // Only directory roots are read; a jar root yields nothing, and subpackages aren't
            // entered.
            File[] files = "file".equals(dir.getProtocol()) ? new File(dir.toURI()).listFiles() : null;
            for (File file : files == null ? new File[0] : files) {
                if (file.getName().endsWith(".class")) {
                    // Cutting the 6 characters of .class leaves the simple name.
                    classNames.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
                }
            }
        }
        return classNames;
    }
}
