/*
 * Hook that MyTracksImp.myTracksClear3 calls after tab 2's records are deleted.
 */
package com.renratra.besthousec.activities.mine;

public interface MyTracksInterFace3 {
    void clear();
}
