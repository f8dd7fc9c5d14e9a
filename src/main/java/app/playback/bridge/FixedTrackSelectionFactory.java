package app.playback.bridge;

import J2.F_2;
import J2.I_2;
import J2.b0_2;

import b0.M_2;

public final class FixedTrackSelectionFactory implements TrackSelectionFactory {
    public final u_2 trackGroups;
    public final m_2 selector;
    public final boolean randomAccess;
    public final int[] indices;

    public FixedTrackSelectionFactory(u_2 trackGroups, m_2 selector, boolean randomAccess, int[] indices) {
        this.trackGroups = trackGroups;
        this.selector = selector;
        this.randomAccess = randomAccess;
        this.indices = indices;
    }

    @Override
    public final b0_2 createTrackSelection(int groupIndex, M_2 tracks, int[] types) {
        u_2 trackGroups = this.trackGroups;
        trackGroups.getClass();
        // All tracks in this group share one h_2 helper.
        h_2 helper = new h_2(trackGroups);
        // indices must have an entry for every groupIndex passed in.
        int formatIndex = this.indices[groupIndex];
        F_2 tracksArray = I_2.i();
        // types must have at least tracks.a entries, one per track.
        for (int j = 0; j < tracks.a; j++) {
            int index = types[j];
            m_2 selector = this.selector;
            boolean randomAccess = this.randomAccess;
            tracksArray.a(new i_2(groupIndex, tracks, j, selector, index, randomAccess, helper, formatIndex));
        }
        return tracksArray.g();
    }
}
