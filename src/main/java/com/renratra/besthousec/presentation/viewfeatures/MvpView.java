package com.renratra.besthousec.presentation.viewfeatures;

/**
 *
 * Base interface that any class that wants to be represented as a a view needs to implements.
 */

public interface MvpView {

}
