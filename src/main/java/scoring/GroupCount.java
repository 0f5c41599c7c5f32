package scoring;

import com.jalvevel.data.overview.NpsGroup;

/**
 * How many answers fell in one NPS group.
 */
public final class GroupCount {
    public final NpsGroup group;
    public final int count;

    public GroupCount(NpsGroup group, int count) {
        this.group = group;
        this.count = count;
    }
}
