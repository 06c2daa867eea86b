/*
 * Implements StorageBackend on two Paper books. Values sit in one book, keyed by escaped path. The
 * set of known node paths is kept as a single entry in the other book. addChildren grows that set,
 * and deleteSubtree removes the matching values and rewrites the set without them. write does not
 * register a path as a node, so deleteSubtree only removes a value whose path was added through
 * addChildren.
 */
package app.sudoku;

import android.content.Context;

import core.settings.tree.persistence.storage.StorageBackend;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stores values and node paths with the Paper library.
 */
public class PaperStorage implements StorageBackend {
    public static final String NODES_BOOK = "nodes";
    public static final String VALUES_BOOK = "values";

    /**
     * Paper.init must run before any book is used, and every method here opens its books through
     * Paper.
     */
    public PaperStorage(Context context) {
        //Initialize Paper lib
        Paper.init(context);
    }

    private String escapePath(String path) {
        String ESCAPED_PATH_REPLACEMENT = "_%-";

        // For example, "game/sound" becomes "game_%-sound". Nodes keep the raw path, so
        // deleteSubtree escapes each one again before deleting.
        return path.replace("/", ESCAPED_PATH_REPLACEMENT);
    }



    @Override
    public Object read(String completePath) {
        Book book = Paper.book(VALUES_BOOK);

        String escapedPath = this.escapePath(completePath);


        Object out = book.read(escapedPath);
        return out;
    }

    @Override
    public void write(String completePath, Object value) {
        Book book = Paper.book(VALUES_BOOK);

        String escapedPath = this.escapePath(completePath);

        //Integers, floats, booleans and longs are stored as they are, everything else as a string
        if (value instanceof Integer) {
            book.write(escapedPath, (int) value);
        } else if (value instanceof Float) {
            book.write(escapedPath, (float) value);
        } else if (value instanceof Boolean) {
            book.write(escapedPath, (boolean) value);
        } else if (value instanceof Long) {
            book.write(escapedPath, (long) value);
        } else {
            // Any other type, including Double and null, is stored as its String.valueOf text, so
            // read returns a String for it, such as "null" for a null value.
            book.write(escapedPath, String.valueOf(value));
        }
    }

    @Override
    public Set<String> readNodes() {
        Book book = Paper.book(NODES_BOOK);

        // The set is stored under the key NODES_BOOK, and an empty set comes back when nothing has
        // been written.
        Set<String> out = book.read(NODES_BOOK, new HashSet<>());
        return out;
    }

    @Override
    public void deleteSubtree(String startingPath) {
        Book nodesBook = Paper.book(NODES_BOOK);
        Book valuesBook = Paper.book(VALUES_BOOK);

        Set<String> nodes = this.readNodes();
        //The paths outside of the deleted subtree
        Set<String> newNodes = new HashSet<>();

        for (String path : nodes) {
            // Matching uses a plain string prefix: startingPath "a/b" removes "a/b" and "a/b/x"
            // and keeps "a/c".
            if (path.startsWith(startingPath)) {
                valuesBook.delete(this.escapePath(path));
            } else {
                newNodes.add(path);
            }
        }

        nodesBook.write(NODES_BOOK, newNodes);
    }

    @Override
    public void addChildren(String completePath, Set<String> children) {
        Set<String> nodes = new HashSet<>();
        nodes.add(completePath);

        Set<String> previousNodes = this.readNodes();
        nodes.addAll(previousNodes);

        for (String path : children) {
            // No separator is inserted, so "settings" plus the child "/sound" gives
            // "settings/sound".
            String childPath = completePath + path;

            nodes.add(childPath);
        }

        Book book = Paper.book(NODES_BOOK);
        book.write(NODES_BOOK, nodes);
    }
}
