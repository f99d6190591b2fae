package core;

/**
 * One entry of a labelled package list (PackageEntries).
 */
public interface PackageEntry {
}
