/*
 * Hook that MyTracksImp.myTracksClear1 calls after tab 0's records are deleted.
 */
package com.renratra.besthousec.activities.mine;

public interface MyTracksInterFace1 {
    void clear();
}
