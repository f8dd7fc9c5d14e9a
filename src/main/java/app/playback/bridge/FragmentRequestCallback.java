package app.playback.bridge;

import J2.F_2;
import J2.I_2;
import J2.b0_2;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.f0_2;
import androidx.media3.common.Metadata;

import b0.M_2;
import b0.Q;

import com.alsatro.clipbuddy.ui.dashboard.home.HomeFragment;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import o1.B_2;

// One class for several callbacks; the tag picks which body a call runs.
public final class FragmentRequestCallback implements TrackSelectionFactory, F0.g, d.a_2, B_2, I2.e, E.c_2, e0.c_2, h0.h_2, e0.g, r0.y_2 {
    public final int tag;
    public final Object target;

    /**
     * The caller picks the tag, and it must match the interface method that will be called,
     * because each switch casts target to a different type.
     */
    public FragmentRequestCallback(j0.a_2 source, Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public void a(Object obj) {
        // Tag 8 handles cues; every other tag passes the cue straight to the F_2 held in target.
        int i = this.tag;
        c1.a_2 cue = (c1.a_2) obj;
        switch (i) {
            case 8:
                c1.h_2 output = (c1.h_2) this.target;
                output.getClass();
                c1.g entry = new c1.g(cue.b, R.r_2.i(cue.a, cue.c));
                // The entry is always kept in output.c, even when it is not passed on below.
                output.c.add(entry);
                long j = output.j;
                // With this value in output.j every entry goes to output.b; otherwise only entries
                // whose cue.b is at or after output.j do.
                if (j != -9223372036854775807L) {
                    if (cue.b >= j) {
                        output.b(entry);
                        return;
                    }
                    return;
                }
                output.b(entry);
                return;
            default:
                ((F_2) this.target).a(cue);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        Z0.u_2 value = (Z0.u_2) obj;
        ((Z0.m_2) this.target).getClass();
        return value;
    }

    @Override
    public void b(Object obj) {
        switch (this.tag) {
            case 12:
                ((b0.F_2) obj).B((b0.y_2) this.target);
                return;
            case 13:
                ((b0.F_2) obj).h((Q) this.target);
                return;
            case 14:
                ((b0.F_2) obj).D((d0.c_2) this.target);
                return;
            case 15:
                ((b0.F_2) obj).B(((i0.z_2) this.target).l.Z);
                return;
            case 16:
                ((b0.F_2) obj).n((Metadata) this.target);
                return;
            case 17:
                ((b0.F_2) obj).w((List) this.target);
                return;
            // Tags 18, 22 and any unlisted tag only check that obj is not null.
            case 18:
            case 22:
            default:
                ((j0.b_2) obj).getClass();
                return;
            case 19:
                ((j0.j_2) ((j0.b_2) obj)).n = (i0.m_2) this.target;
                return;
            case 20:
                j0.j_2 listener = (j0.j_2) ((j0.b_2) obj);
                int i = listener.x;
                i0.f_2 counters = (i0.f_2) this.target;
                // Both fields add up over calls rather than being replaced.
                listener.x = counters.g + i;
                listener.y += counters.e;
                return;
            case 21:
                j0.j_2 loadListener = (j0.j_2) ((j0.b_2) obj);
                loadListener.getClass();
                loadListener.v = ((v0.g) this.target).a;
                return;
        }
    }

    @Override
    public long c(long j) {
        F0.v_2 seekInfo = (F0.v_2) this.target;
        // Multiplying before dividing keeps small products from dropping to 0, for example e=100
        // and j=1500000 gives 150. The result is clamped to the range 0 to seekInfo.j - 1.
        return e0.t_2.k((seekInfo.e * j) / 1000000, 0L, seekInfo.j - 1);
    }

    public boolean commitContent(A.i_2 inputContentInfo, int i, Bundle bundle) {
        // The permission is requested only when flag bit 1 is set on API 25 or later. A failed
        // request returns false without committing anything.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            Object info = inputContentInfo.m;
            try {
                ((N.g) info).l();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Object B = ((N.g) info).A();
            // The extras are copied so the caller's bundle is not changed.
            Bundle bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) B);
            bundle = bundle2;
        }
        N.g content = (N.g) inputContentInfo.m;
        ClipData clipData = new ClipData(content.x(), new ClipData.Item(content.B()));
        I.c_2 builder;
        // Both branches build the same clip with the value 2, through A.i_2 on API 31 or later and
        // through I.d_2 fields below that.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new A.i_2(clipData, 2);
        } else {
            I.d_2 compatBuilder = new I.d_2();
            builder = compatBuilder;
            compatBuilder.m = clipData;
            compatBuilder.n = 2;
        }
        builder.i(content.o());
        builder.h(bundle);
        // This is true only when I.Q.h returns null.
        return I.Q.h((androidx.appcompat.widget.y_2) this.target, builder.c()) == null;
    }

    @Override
    public int d(Object obj) {
        r0.l_2 codecInfo = (r0.l_2) obj;
        codecInfo.getClass();
        androidx.media3.common.b_2 format = (androidx.media3.common.b_2) this.target;
        String str = format.m;
        String str2 = codecInfo.b;
        // This returns 1 when codecInfo.b equals format.m or r0.z_2.b(format), and codecInfo.c
        // also accepts the format.
        return (str2.equals(str) || str2.equals(r0.z_2.b(format))) && codecInfo.c(format, false) ? 1 : 0;
    }

    @Override
    public b0_2 createTrackSelection(int i, M_2 group, int[] supports) {
        F_2 builder = I_2.i();
        for (int i2 = 0; i2 < group.a; i2++) {
            // supports must have at least group.a entries, one per track.
            builder.a(new j_2(i, group, i2, (m_2) this.target, supports[i2]));
        }
        return builder.g();
    }

    @Override
    public void f(Object obj) {
        Map permissions = (Map) obj;
        HomeFragment fragment = (HomeFragment) this.target;
        p3.h_2.e("this$0", fragment);
        p3.h_2.e("permissions", permissions);
        // An empty map is handled the same as all permissions granted.
        if (!permissions.isEmpty()) {
            Iterator iterator = permissions.entrySet().iterator();
            while (iterator.hasNext()) {
                // A denied permission goes to the fragment; all granted falls through.
                if (!((Boolean) ((Map.Entry) iterator.next()).getValue())) {
                    fragment.N();
                    return;
                }
            }
        }
        ((Q2.b_2) fragment.i0.getValue()).e();
    }

    @Override
    public void g() {
        f0_2 callback = (f0_2) this.target;
        p3.h_2.e("this$0", callback);
        callback.a();
    }

    @Override
    public void h(h0.i_2 outputBuffer) {
        c1.j_2 buffer = (d1.h_2) outputBuffer;
        d1.i_2 decoder = (d1.i_2) this.target;
        decoder.getClass();
        // The buffer is cleared before going back into decoder.b so the next use starts empty.
        buffer.clear();
        decoder.b.add(buffer);
    }

    public void onFragmentResult(String str, Bundle bundle) {
        ((o3.p_2) ((p3.i_2) this.target)).g(str, bundle);
    }

    /**
     * The tag is fixed at 22, and source and j are not stored.
     */
    public FragmentRequestCallback(j0.a_2 source, Object obj, long j) {
        this.tag = 22;
        this.target = obj;
    }

    /**
     * Only mediaLoadData is kept, for tag 21.
     */
    public FragmentRequestCallback(j0.a_2 source, x0.r_2 eventInfo, v0.g mediaLoadData, IOException iOException, boolean z) {
        this.tag = 21;
        this.target = mediaLoadData;
    }

    public FragmentRequestCallback(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    public FragmentRequestCallback(o3.p_2 function) {
        this.tag = 6;
        this.target = (p3.i_2) function;
    }
}
