/*
 * Holds the settings a layout prompt starts from: a listener, an initial width, height and
 * position, and one flag per value saying whether it may be changed. All seven fields are set in
 * the constructor and there are no setters, so an instance stays as built; equals and toString
 * cover all seven.
 */
package app.prompt;

import java.util.Objects;

public final class LayoutSettingsPromptArgs {
   /**
    * May be null; equals compares it through Objects.equals and hashCode counts null as 0.
    */
   private SettingsDialog.SettingsListener listener;
   private float initialWidth;
   private float initialHeight;
   private float initialPosition;
   private boolean widthAllowed;
   private boolean heightAllowed;
   private boolean positionAllowed;

   /**
    * Stores each argument as given, with no range checks on the three floats.
    */
   public LayoutSettingsPromptArgs(SettingsDialog.SettingsListener listener, float initialWidth, float initialHeight, float initialPosition, boolean widthAllowed, boolean heightAllowed, boolean positionAllowed) {
      super();
      this.listener = listener;
      this.initialWidth = initialWidth;
      this.initialHeight = initialHeight;
      this.initialPosition = initialPosition;
      this.widthAllowed = widthAllowed;
      this.heightAllowed = heightAllowed;
      this.positionAllowed = positionAllowed;
   }

   public final SettingsDialog.SettingsListener getListener() {
      return this.listener;
   }

   public final float getInitialHeight() {
      return this.initialHeight;
   }

   public final float getInitialPosition() {
      return this.initialPosition;
   }

   public final float getInitialWidth() {
      return this.initialWidth;
   }

   public final boolean isHeightAllowed() {
      return this.heightAllowed;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LayoutSettingsPromptArgs)) {
         return false;
      } else {
         LayoutSettingsPromptArgs that = (LayoutSettingsPromptArgs)other;
         // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, matching the
         // bit-level view hashCode takes through floatToIntBits.
         if (Objects.equals(this.listener, that.listener) && Float.compare(this.initialWidth, that.initialWidth) == 0 && Float.compare(this.initialHeight, that.initialHeight) == 0 && Float.compare(this.initialPosition, that.initialPosition) == 0 && this.widthAllowed == that.widthAllowed && this.heightAllowed == that.heightAllowed && this.positionAllowed == that.positionAllowed) {
            return true;
         }
         return false;
      }
   }

   public final boolean isPositionAllowed() {
      return this.positionAllowed;
   }

   public final boolean isWidthAllowed() {
      return this.widthAllowed;
   }

   public int hashCode() {
      SettingsDialog.SettingsListener listener = this.listener;
      int result = (((listener == null ? 0 : listener.hashCode() * 31 + Float.floatToIntBits(this.initialWidth)) * 31 + Float.floatToIntBits(this.initialHeight)) * 31 + Float.floatToIntBits(this.initialPosition)) * 31;
      // Each true flag adds 1 before the next multiply by 31; for example, listener null, height
      // and position 0f, and flags true, false, true give 31, then 961, then 962.
      result = (this.widthAllowed ? result + 1 : result) * 31;
      result = (this.heightAllowed ? result + 1 : result) * 31;
      return this.positionAllowed ? result + 1 : result;
   }

   public String toString() {
      return "LayoutSettingsPromptArgs(listener=" + this.listener + ", initialWidth=" + this.initialWidth + ", initialHeight=" + this.initialHeight + ", initialPosition=" + this.initialPosition + ", isWidthAllowed=" + this.widthAllowed + ", isHeightAllowed=" + this.heightAllowed + ", isPositionAllowed=" + this.positionAllowed + ")";
   }
}
