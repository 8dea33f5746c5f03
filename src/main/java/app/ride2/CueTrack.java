/*
 * Keeps one ordered ArrayList that different callers fill with different things: the add*To
 * methods append vector path commands, addKeyValue appends key=value strings, and the CueStore
 * methods treat entries as TimedCues kept sorted by start time. The timed methods cast the entries
 * they read, so a track used as a cue store must hold only TimedCues. The lookups (indexAt,
 * getCuesAt, findNextStart, getCueEnd) scan the list linearly and rely on the ordering that addCue
 * maintains, and discardBefore trims old entries using the same index. The variant chosen at
 * construction sets the initial capacity and whether toString prints the entries.
 */
package app.ride2;

import app.passenger.ui2.RideKind;

import collect.CollectionHelpers;
import collect.FrozenArrayList;
import collect.FrozenList;
import cues.CueStore;
import timing.TimedCues;
import util.Checks;
import vector.PathClose;
import vector.PathCurveTo;
import vector.PathHorizontalTo;
import vector.PathLineTo;
import vector.PathMoveTo;
import vector.PathReflectiveCurveTo;
import vector.PathRelativeArcTo;
import vector.PathRelativeCurveTo;
import vector.PathRelativeHorizontalTo;
import vector.PathRelativeLineTo;
import vector.PathRelativeReflectiveCurveTo;
import vector.PathRelativeVerticalTo;
import vector.PathVerticalTo;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.Grouping;

public final class CueTrack implements Grouping, CueStore {
    /**
     * Chosen by the int constructor; the list-taking constructor sets it to 0, so such tracks
     * print with Object's form.
     */
    public final int variant;
    public final ArrayList entries;

    public CueTrack(int variant) {
        this.variant = variant;
        // Variant 2 preallocates room for 32 entries; every other value starts with the default
        // ArrayList capacity.
        switch (variant) {
            case 2:
                entries = new ArrayList<>(32);
                return;
            case 3:
                entries = new ArrayList<>();
                return;
            default:
                entries = new ArrayList<>();
                return;
        }
    }

    /**
     * Keeps the caller's list itself, so additions through this track and through the caller's
     * reference affect the same list.
     */
    public CueTrack(ArrayList entries) {
        variant = 0;
        this.entries = entries;
    }

    public void addArc(float horizontalRadius, float verticalRadius, float dx, float dy, boolean positiveArc) {
        ArrayList list = this.entries;
        list.add(new PathRelativeArcTo(horizontalRadius, verticalRadius, 0.0f, false, positiveArc, dx, dy));
    }

    public void addClose() {
        ArrayList list = this.entries;
        PathClose pathClose = PathClose.INSTANCE;
        list.add(pathClose);
    }

    public void addCubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.entries.add(new PathCurveTo(x1, y1, x2, y2, x3, y3));
    }

    public void addHorizontalLineTo(float x) {
        this.entries.add(new PathHorizontalTo(x));
    }

    public void addKeyValue(Object value, String key) {
        ArrayList list = this.entries;
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append('=');
        // For key "speed" and value 3 this appends "speed=3"; a null value is written as the text
        // null by StringBuilder.append.
        sb.append(value);
        list.add(sb.toString());
    }

    public void addLineTo(float x, float y) {
        this.entries.add(new PathLineTo(x, y));
    }

    public void addMoveTo(float x, float y) {
        this.entries.add(new PathMoveTo(x, y));
    }

    public void addReflectiveCurveTo(float x1, float y1, float x2, float y2) {
        this.entries.add(new PathReflectiveCurveTo(x1, y1, x2, y2));
    }

    public void addRelativeCubicTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        this.entries.add(new PathRelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3));
    }

    public void addRelativeHorizontalLineTo(float dx) {
        this.entries.add(new PathRelativeHorizontalTo(dx));
    }

    public void addRelativeLineTo(float dx, float dy) {
        this.entries.add(new PathRelativeLineTo(dx, dy));
    }

    public void addRelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
        this.entries.add(new PathRelativeReflectiveCurveTo(dx1, dy1, dx2, dy2));
    }

    public void addRelativeVerticalLineTo(float dy) {
        this.entries.add(new PathRelativeVerticalTo(dy));
    }

    public void addVerticalLineTo(float y) {
        this.entries.add(new PathVerticalTo(y));
    }

    @Override
    public void clear() {
        this.entries.clear();
    }

    /**
     * Elements must be RideKind values, and each element serves as its own grouping key.
     */
    @Override
    public Object keyOf(Object element) {
        return (RideKind) element;
    }

    @Override
    public Iterator sourceIterator() {
        return this.entries.iterator();
    }

    @Override
    public String toString() {
        // Only variant 1 prints the entries; all other variants use Object.toString.
        switch (variant) {
            case 1:
                return this.entries.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Inserts the group in start order and reports whether it is the one shown at positionUs. It
     * starts as shown if it has begun and not ended, where an end of -9223372036854775807 counts
     * as open; the backward walk clears that if a later-starting entry already began by
     * positionUs. Example: starts [0, 100], new start 50, position 120: entry 100 has begun, so
     * the result is false and the new group lands at index 1. A group with an equal start goes
     * after the existing one.
     */
    @Override
    public boolean addCue(TimedCues cues, long positionUs) {
        long start = cues.startTimeUs;
        // The start may never equal the value that the end checks treat as open.
        Checks.checkArgument(start != -9223372036854775807L);
        boolean shownNow = false;
        if (start <= positionUs) {
            long end = cues.endTimeUs;
            if (end == -9223372036854775807L || positionUs < end) {
                shownNow = true;
            }
        }
        // Entries stay ordered by start time.
        ArrayList list = this.entries;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (start >= ((TimedCues) list.get(i)).startTimeUs) {
                list.add(i + 1, cues);
                return shownNow;
            }
            if (((TimedCues) list.get(i)).startTimeUs <= positionUs) {
                shownNow = false;
            }
        }
        list.add(0, cues);
        return shownNow;
    }

    /**
     * Removes entries older than the latest one starting at or before timeUs, keeping that one
     * because it may still be active. Example: starts [0, 100, 200], timeUs 250 gives index 3, so
     * the first two are removed.
     */
    @Override
    public void discardBefore(long timeUs) {
        int index = indexAt(timeUs);
        if (index > 1) {
            this.entries.subList(0, index - 1).clear();
        }
    }

    /**
     * Returns the cues of the latest entry starting at or before timeUs, or the empty list if none
     * has started yet or that entry ended at or before timeUs.
     */
    @Override
    public FrozenList getCuesAt(long timeUs) {
        int index = indexAt(timeUs);
        if (index == 0) {
            return FrozenArrayList.EMPTY;
        }
        TimedCues cues = (TimedCues) this.entries.get(index - 1);
        long end = cues.endTimeUs;
        return (end == -9223372036854775807L || timeUs < end) ? cues.cues : FrozenArrayList.EMPTY;
    }

    /**
     * Returns the next time after timeUs at which the shown cues change, or Long.MIN_VALUE if
     * nothing follows. Between two entries it picks the previous entry's end when that end is
     * still ahead and falls before the next start, otherwise the next start. Example: [0, end 50)
     * then [100, open): timeUs 20 returns 50, timeUs 60 returns 100.
     */
    @Override
    public long findNextStart(long timeUs) {
        ArrayList list = this.entries;
        if (list.isEmpty()) {
            return Long.MIN_VALUE;
        }
        if (timeUs < ((TimedCues) list.get(0)).startTimeUs) {
            return ((TimedCues) list.get(0)).startTimeUs;
        }
        for (int i = 1; i < list.size(); i++) {
            TimedCues cues = (TimedCues) list.get(i);
            if (timeUs < cues.startTimeUs) {
                long previousEnd = ((TimedCues) list.get(i - 1)).endTimeUs;
                long start = cues.startTimeUs;
                return (previousEnd == -9223372036854775807L || previousEnd <= timeUs || previousEnd >= start) ? start : previousEnd;
            }
        }
        long lastEnd = ((TimedCues) CollectionHelpers.last(list)).endTimeUs;
        if (lastEnd == -9223372036854775807L || timeUs >= lastEnd) {
            return Long.MIN_VALUE;
        }
        return lastEnd;
    }

    /**
     * Returns the start of the entry active at timeUs, or the end of the most recent entry if it
     * has already ended, or -9223372036854775807 when the list is empty or timeUs precedes every
     * start. An exact match on a later start returns that start. Example: [0, end 50) then [100,
     * open): timeUs 30 gives 0, timeUs 70 gives 50.
     */
    @Override
    public long getCueEnd(long timeUs) {
        ArrayList list = this.entries;
        if (list.isEmpty() || timeUs < ((TimedCues) list.get(0)).startTimeUs) {
            return -9223372036854775807L;
        }
        for (int i = 1; i < list.size(); i++) {
            long start = ((TimedCues) list.get(i)).startTimeUs;
            if (timeUs == start) {
                return start;
            }
            if (timeUs < start) {
                TimedCues previous = (TimedCues) list.get(i - 1);
                long end = previous.endTimeUs;
                return (end == -9223372036854775807L || end > timeUs) ? previous.startTimeUs : end;
            }
        }
        TimedCues last = (TimedCues) CollectionHelpers.last(list);
        long lastEnd = last.endTimeUs;
        return (lastEnd == -9223372036854775807L || timeUs < lastEnd) ? last.startTimeUs : lastEnd;
    }

    /**
     * Counts the leading entries whose start is at or before timeUs, which in the sorted list is
     * the position just after them. Example: starts [0, 100, 200], timeUs 150 gives 2; an empty
     * list gives 0.
     */
    public int indexAt(long timeUs) {
        int i = 0;
        while (true) {
            ArrayList list = this.entries;
            if (i >= list.size()) {
                return list.size();
            }
            if (timeUs < ((TimedCues) list.get(i)).startTimeUs) {
                return i;
            }
            i++;
        }
    }
}
