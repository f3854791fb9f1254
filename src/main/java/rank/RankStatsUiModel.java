package rank;

import stats.StatsGroups;

/** A rank's card (item_rank): its title, image, progress groups and extra text; reached marks a rank already passed. */
public final class RankStatsUiModel {
    public final boolean reached;
    private final boolean available;
    private final String title, imageUrl, extraText;
    private final StatsGroups groups;

    public RankStatsUiModel(String title, String imageUrl, boolean available, boolean reached, StatsGroups groups, String extraText) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.available = available;
        this.reached = reached;
        this.groups = groups;
        this.extraText = extraText;
    }

    public String title() { return title; }
    public String imageUrl() { return imageUrl; }
    public boolean isAvailable() { return available; }
    public StatsGroups groups() { return groups; }
    public String extraText() { return extraText; }
}
