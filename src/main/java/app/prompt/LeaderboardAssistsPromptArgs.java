/*
 * Carries three on/off assists (digit highlighting, remaining-digit counts and automatic
 * pencil-mark removal) plus an onApply callback of type VisibilityListener. Each field has a
 * getter, a second getter returning the same value and a setter, so instances are mutable. equals
 * and hashCode read all four fields, so changing one while the instance sits in a hash-based
 * collection changes its hash.
 */
package app.prompt;

import app.ui.skeleton.VisibilityListener;

import java.util.Objects;

public final class LeaderboardAssistsPromptArgs {
   private boolean isHighlightDigitEnabled;
   private boolean isRemainingDigitCountEnabled;
   private boolean isAutomaticPencilRemovalEnabled;
   private VisibilityListener onApply;

   /**
    * Stores the three flags and the callback as given; onApply may be null.
    */
   public LeaderboardAssistsPromptArgs(boolean isHighlightDigitEnabled, boolean isRemainingDigitCountEnabled, boolean isAutomaticPencilRemovalEnabled, VisibilityListener onApply) {
      super();
      this.isHighlightDigitEnabled = isHighlightDigitEnabled;
      this.isRemainingDigitCountEnabled = isRemainingDigitCountEnabled;
      this.isAutomaticPencilRemovalEnabled = isAutomaticPencilRemovalEnabled;
      this.onApply = onApply;
   }

   public final boolean isHighlightDigitEnabled() {
      return this.isHighlightDigitEnabled;
   }

   public final boolean isRemainingDigitCountEnabled() {
      return this.isRemainingDigitCountEnabled;
   }

   public final boolean isAutomaticPencilRemovalEnabled() {
      return this.isAutomaticPencilRemovalEnabled;
   }

   public final VisibilityListener getOnApply() {
      return this.onApply;
   }

   /**
    * Builds the new instance purely from the arguments; nothing is taken from this object, so
    * callers must pass every value they want kept.
    */
   public final LeaderboardAssistsPromptArgs copy(boolean isHighlightDigitEnabled, boolean isRemainingDigitCountEnabled, boolean isAutomaticPencilRemovalEnabled, VisibilityListener onApply) {
      return new LeaderboardAssistsPromptArgs(isHighlightDigitEnabled, isRemainingDigitCountEnabled, isAutomaticPencilRemovalEnabled, onApply);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LeaderboardAssistsPromptArgs)) {
         return false;
      } else {
         LeaderboardAssistsPromptArgs that = (LeaderboardAssistsPromptArgs)other;
         // onApply is compared null-safely through Objects.equals, using its own equals.
         return this.isHighlightDigitEnabled == that.isHighlightDigitEnabled && this.isRemainingDigitCountEnabled == that.isRemainingDigitCountEnabled && this.isAutomaticPencilRemovalEnabled == that.isAutomaticPencilRemovalEnabled && Objects.equals(this.onApply, that.onApply);
      }
   }

   public final VisibilityListener getApplyCallback() {
      return this.onApply;
   }

   public final boolean getAutomaticPencilRemovalEnabled() {
      return this.isAutomaticPencilRemovalEnabled;
   }

   public final boolean getHighlightDigitEnabled() {
      return this.isHighlightDigitEnabled;
   }

   public int hashCode() {
      // Worked example with all three flags true and onApply null: 31, then (31 + 1) * 31 = 992,
      // then (992 + 1) * 31 = 30783, and null adds 0.
      int result = this.isHighlightDigitEnabled ? 31 : 0;
      result = (this.isRemainingDigitCountEnabled ? result + 1 : result) * 31;
      result = (this.isAutomaticPencilRemovalEnabled ? result + 1 : result) * 31;
      // The callback's own hashCode is added last without a further multiply; null counts as 0.
      VisibilityListener onApply = this.onApply;
      return onApply != null ? result + onApply.hashCode() : result;
   }

   public final boolean getRemainingDigitCountEnabled() {
      return this.isRemainingDigitCountEnabled;
   }

   public final void setAutomaticPencilRemovalEnabled(boolean enabled) {
      this.isAutomaticPencilRemovalEnabled = enabled;
   }

   public final void setHighlightDigitEnabled(boolean enabled) {
      this.isHighlightDigitEnabled = enabled;
   }

   /**
    * Replacing the callback changes the results of equals and hashCode for this instance.
    */
   public final void setOnApply(VisibilityListener onApply) {
      this.onApply = onApply;
   }

   public final void setRemainingDigitCountEnabled(boolean enabled) {
      this.isRemainingDigitCountEnabled = enabled;
   }

   public String toString() {
      return "LeaderboardAssistsPromptArgs(isHighlightDigitEnabled=" + this.isHighlightDigitEnabled + ", isRemainingDigitCountEnabled=" + this.isRemainingDigitCountEnabled + ", isAutomaticPencilRemovalEnabled=" + this.isAutomaticPencilRemovalEnabled + ", onApply=" + this.onApply + ")";
   }
}
