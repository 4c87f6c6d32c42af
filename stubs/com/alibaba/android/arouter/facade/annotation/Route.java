// Stand-in for ARouter's @Route (com.alibaba.android.arouter.facade.annotation): ARouter is served, but
// finds no route under Robolectric, so this stand-in reads the path at run time.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String path();
}
