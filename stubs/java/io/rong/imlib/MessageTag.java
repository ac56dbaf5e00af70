// Stand-in for the RongCloud IM SDK (not served by any registry): the annotation naming a message type and its storage flags.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {

    int ISPERSISTED = 1;

    // A counted message is also persisted.
    int ISCOUNTED = 3;

    String value();

    int flag();
}
