package app.models;

/**
 * An item shown under a title; its subtitle is the second line of the row.
 */
public class SubtitleItem {
    public String subtitle;
}
