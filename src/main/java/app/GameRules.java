package app;

import core.common.game.model.board.Action;
import app.sudoku2.Grid;

public interface GameRules {
    boolean isAllowed(Action action);

    /**
     * Reports whether the given grid counts as finished under these rules.
     */
    boolean isComplete(Grid grid);
}
