/*
 * Receives an activity's result code and returned Intent, without the request code.
 */
package com.renratra.besthousec.update;

import android.content.Intent;

public interface ActForResultCallback {


    void onActivityResult(int resultCode, Intent data);
}
