package core.settings.tree.persistence.storage;

import java.util.Set;

/**
 * Persists a tree of settings: values by their complete path, and the paths of its nodes.
 */
public interface StorageBackend {

    /**
     * Returns the value stored under the path, or null.
     */
    Object read(String completePath);

    void write(String completePath, Object value);

    /**
     * Returns the paths of every node recorded so far.
     */
    Set<String> readNodes();

    /**
     * Removes the values of every node whose path starts with the given one.
     */
    void deleteSubtree(String startingPath);

    /**
     * Records the path and its children's paths (the path followed by each child's).
     */
    void addChildren(String completePath, Set<String> children);
}
