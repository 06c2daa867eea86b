/*
 * Bundles the time arguments, an active id and a Refreshable close listener for a leaderboard
 * prompt. copy builds a fresh instance from explicit values, and copyWithDefaults lets a caller
 * override only some of them by masking which ones come from an existing source. Each field also
 * has a second getter and a setter.
 */
package app.prompt;

import app.Refreshable;
import app.sudoku.times.SudokuTimeArgs;

import java.util.Objects;

public final class LeaderboardPromptArgs {
   private SudokuTimeArgs sudokuTimeArgs;
   private int activeId;
   private Refreshable closeListener;

   public LeaderboardPromptArgs(SudokuTimeArgs sudokuTimeArgs, int activeId, Refreshable closeListener) {
      super();
      this.sudokuTimeArgs = sudokuTimeArgs;
      this.activeId = activeId;
      this.closeListener = closeListener;
   }

   public final SudokuTimeArgs getSudokuTimeArgs() {
      return this.sudokuTimeArgs;
   }

   public final int getActiveId() {
      return this.activeId;
   }

   public final Refreshable getCloseListener() {
      return this.closeListener;
   }

   public final LeaderboardPromptArgs copy(SudokuTimeArgs sudokuTimeArgs, int activeId, Refreshable closeListener) {
      return new LeaderboardPromptArgs(sudokuTimeArgs, activeId, closeListener);
   }

   // each set bit of the mask keeps the source's value for that argument
   public static LeaderboardPromptArgs copyWithDefaults(LeaderboardPromptArgs source, SudokuTimeArgs sudokuTimeArgs, int activeId, Refreshable closeListener, int mask, Object marker) {
      // For example, mask 5 sets bits 1 and 4, so the source's time args and close listener are
      // kept while the passed activeId is used; mask 0 takes all three passed values.
      if ((mask & 1) != 0) {
         sudokuTimeArgs = source.sudokuTimeArgs;
      }

      if ((mask & 2) != 0) {
         activeId = source.activeId;
      }

      if ((mask & 4) != 0) {
         closeListener = source.closeListener;
      }

      // source.copy ignores source's own fields, so the mask checks above are the only way source
      // values reach the result.
      return source.copy(sudokuTimeArgs, activeId, closeListener);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LeaderboardPromptArgs)) {
         return false;
      } else {
         LeaderboardPromptArgs that = (LeaderboardPromptArgs)other;
         // sudokuTimeArgs and closeListener may be null; two nulls are equal.
         return Objects.equals(this.sudokuTimeArgs, that.sudokuTimeArgs) && this.activeId == that.activeId && Objects.equals(this.closeListener, that.closeListener);
      }
   }

   public final int getActiveIdValue() {
      return this.activeId;
   }

   public final Refreshable getCloseListenerRef() {
      return this.closeListener;
   }

   public final SudokuTimeArgs getSudokuTimeArgsRef() {
      return this.sudokuTimeArgs;
   }

   public int hashCode() {
      SudokuTimeArgs sudokuTimeArgs = this.sudokuTimeArgs;
      // The close listener's hash is added last with no further multiply, a null listener counting
      // as 0.
      int result = (sudokuTimeArgs == null ? 0 : sudokuTimeArgs.hashCode() * 31 + this.activeId) * 31;
      Refreshable closeListener = this.closeListener;
      return result + (closeListener != null ? closeListener.hashCode() : 0);
   }

   /**
    * Setters change fields that equals and hashCode read, so an instance should not be mutated
    * while a hash-based collection holds it.
    */
   public final void setActiveId(int activeId) {
      this.activeId = activeId;
   }

   public final void setCloseListener(Refreshable closeListener) {
      this.closeListener = closeListener;
   }

   public final void setSudokuTimeArgs(SudokuTimeArgs sudokuTimeArgs) {
      this.sudokuTimeArgs = sudokuTimeArgs;
   }

   public String toString() {
      return "LeaderboardPromptArgs(sudokuTimeArgs=" + this.sudokuTimeArgs + ", activeId=" + this.activeId + ", closeListener=" + this.closeListener + ")";
   }
}
