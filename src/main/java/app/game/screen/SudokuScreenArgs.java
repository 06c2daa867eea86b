/*
 * Carries the board a game screen starts from and a listener for the leaderboard prompt, with
 * value equality over both fields. component1 and component2 return the same fields as the two
 * getters. Either field may be null when passed to the constructor, but only the board can be
 * replaced later, and the setter rejects null.
 */
package app.game.screen;

import app.SudokuListener;
import app.sudoku.cell.SudokuBoard;

import java.util.Objects;

public final class SudokuScreenArgs {

   private SudokuBoard initialSudoku;
   private SudokuListener onLeaderboardPromptListener;

   public SudokuScreenArgs(SudokuBoard playableSudoku, SudokuListener onLeaderboardPromptListener) {
      initialSudoku = playableSudoku;
      this.onLeaderboardPromptListener = onLeaderboardPromptListener;
   }

   public final SudokuBoard component1() {
      return initialSudoku;
   }

   public final SudokuListener component2() {
      return onLeaderboardPromptListener;
   }

   @Override
   public boolean equals(Object other) {
      // Returns true for the same instance. Otherwise the other object must be a SudokuScreenArgs
      // whose board and listener both match by Objects.equals, which counts two nulls as equal.
      if (this != other) {
         if (other instanceof SudokuScreenArgs) {
            SudokuScreenArgs args = (SudokuScreenArgs)other;
            if (Objects.equals(initialSudoku, args.initialSudoku) && Objects.equals(onLeaderboardPromptListener, args.onLeaderboardPromptListener)) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }

   public final SudokuBoard getInitialSudoku() {
      return initialSudoku;
   }

   public final SudokuListener getOnLeaderboardPromptListener() {
      return onLeaderboardPromptListener;
   }

   @Override
   public int hashCode() {
      // Each null field contributes 0. For a board hash of 7 and a listener hash of 2, the result
      // is 7 * 31 + 2 = 219, so objects that are equal by equals hash alike.
      SudokuBoard sudoku = initialSudoku;
      int listenerHash = 0;
      int sudokuHash;
      if (sudoku != null) {
         sudokuHash = sudoku.hashCode();
      } else {
         sudokuHash = 0;
      }

      SudokuListener listener = onLeaderboardPromptListener;
      if (listener != null) {
         listenerHash = listener.hashCode();
      }

      return sudokuHash * 31 + listenerHash;
   }

   public final void setInitialSudoku(SudokuBoard playableSudoku) {
      // A null board throws NullPointerException before the assignment, leaving the current board
      // in place.
      Objects.requireNonNull(playableSudoku);
      initialSudoku = playableSudoku;
   }

   @Override
   public String toString() {
      return "SudokuActivityArgs(initialSudoku=" + initialSudoku + ", onLeaderboardPromptListener=" + onLeaderboardPromptListener + ")";
   }
}
