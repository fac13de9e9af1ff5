/*
 * Marker annotation for fields that is kept at runtime; it has no members, so code can only detect
 * it through reflection.
 */
package com.renratra.besthousec.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface MyExclus {

}
