/*
 * Holds the message text, the positive and negative action labels and a click listener for the
 * positive action of a simple prompt. Only the text can be changed after construction, and equals
 * compares all four fields.
 */
package app.prompt;

import android.view.View;

import java.util.Objects;

public class SimplePromptArgs {
   private String text;
   private String positiveAction;
   private String negativeAction;
   /**
    * Only the positive action has a listener; the negative action is a label alone.
    */
   private View.OnClickListener positiveListener;

   /**
    * Stores all four values as given; none is checked for null.
    */
   public SimplePromptArgs(String text, String positiveAction, String negativeAction, View.OnClickListener positiveListener) {
      super();
      this.text = text;
      this.positiveAction = positiveAction;
      this.negativeAction = negativeAction;
      this.positiveListener = positiveListener;
   }

   public final String getNegativeAction() {
      return this.negativeAction;
   }

   public final String getPositiveAction() {
      return this.positiveAction;
   }

   public final View.OnClickListener getPositiveListener() {
      return this.positiveListener;
   }

   public final String getText() {
      return this.text;
   }

   /**
    * Because text never feeds hashCode, setText leaves the hash unchanged even though it can
    * change the result of equals.
    */
   public final void setText(String text) {
      this.text = text;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SimplePromptArgs)) {
         return false;
      } else {
         SimplePromptArgs that = (SimplePromptArgs)other;
         // Any of the four fields may be null; two nulls are equal.
         return Objects.equals(this.text, that.text) && Objects.equals(this.positiveAction, that.positiveAction) && Objects.equals(this.negativeAction, that.negativeAction) && Objects.equals(this.positiveListener, that.positiveListener);
      }
   }

   public int hashCode() {
      // the positive action is read but only the negative action and the listener feed the hash
      if (this.text != null) {
         this.positiveAction.hashCode();
      }

      // A null negativeAction counts as 0. text and positiveAction never change the result.
      int result = (this.negativeAction != null ? this.negativeAction.hashCode() : 0) * 31;
      View.OnClickListener listener = this.positiveListener;
      return result + (listener != null ? listener.hashCode() : 0);
   }

   public String toString() {
      return "SimplePromptArgs(text=" + this.text + ", positiveAction=" + this.positiveAction + ", negativeAction=" + this.negativeAction + ", positiveListener=" + this.positiveListener + ")";
   }
}
