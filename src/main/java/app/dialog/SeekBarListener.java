/*
 * Passes seek bar progress on to one of two targets, chosen by `type`. Type 0 writes the progress
 * plus a string suffix into a `TextView`. Any other type seeks the first `MediaPlayer` in an
 * array. Target and payload are stored as plain objects and cast for each type, so the caller must
 * pass kinds that match that type.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.Serializable;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final Object target;
    public final Serializable payload;

    public SeekBarListener(Object obj, Serializable serializable, int i) {
        this.type = i;
        this.target = obj;
        this.payload = serializable;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        switch (this.type) {
            case 0:
                ((TextView) this.target).setText(i + (String) this.payload);
                return;
            default:
                MediaPlayer[] players = (MediaPlayer[]) this.target;
                // Seeks only for changes the user makes, only when a player exists and only when
                // the stored total length is positive, so progress changes set from code never
                // move playback.
                if (fromUser && players[0] != null && ((int[]) this.payload)[0] > 0) {
                    try {
                        // Progress is treated as per-mille of the total and computed in long so it
                        // cannot overflow: total 90000 ms at progress 500 seeks to 45000 ms. Any
                        // exception from `seekTo` is swallowed.
                        players[0].seekTo((int) ((long) ((int[]) this.payload)[0] * i / 1000));
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
