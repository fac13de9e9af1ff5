/*
 * Hook that MyTracksImp.myTracksClear2 calls after tab 1's records are deleted.
 */
package com.renratra.besthousec.activities.mine;

public interface MyTracksInterFace2 {
    void clear();
}
