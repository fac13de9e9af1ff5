package com.renratra.besthousec.model;

/**
 * Receives the outcome of LoginModel.register: success or failure, with no details.
 */
public interface RegisterLister {

    void registerSuccess();

    void registerFailed();
}
