/*
 * Shows six on/off switches for gameplay options: board animations, the time counter, locked
 * cells, double-tap erase, hold-to-erase and audio. Each switch mirrors a boolean preference kept
 * by SettingsPrefs. onViewReady runs after the layout is inflated and must fill every field before
 * anything else uses them. It first looks up all views, then restores each switch from its stored
 * value, then attaches a listener that writes changes back under the same string resource key and
 * plays a click. Last, it sizes the bottom spacer, scrolls to the top and registers the labels,
 * sub-labels and switches for theming.
 */
package app.game.screen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Space;

import com.drarenex.sudokupro.R;
import com.drarenex.sudokupro.view.switchview.SwitchView;
import com.drarenex.sudokupro.view.text.TextView;

import app.Screen;
import app.sound.SoundManager;
import app.sudoku.layout.SettingsPrefs;
import app.sudoku.theme.Theme;

public final class GameplaySettingsScreen extends FrameScreen {

   private boolean animationEnabled;
   /**
    * Fixed to the gameplay layout in the constructor and handed out unchanged by getLayoutId.
    */
   private final int layoutId;
   private TextView settingsHeading;
   private Space scrollSpace;
   private TextView boardAnimationsText;
   private SwitchView boardAnimationsSwitch;
   private TextView timeCounterText;
   private TextView timeCounterSubText;
   private SwitchView timeCounterSwitch;
   private TextView showLockedCellsText;
   private TextView lockedCellsSubText;
   private SwitchView showLockedCellsSwitch;
   private TextView doubleTapText;
   private SwitchView doubleTapEraseSwitch;
   private TextView holdToEraseText;
   private SwitchView holdToEraseSwitch;
   private SwitchView audioSwitch;
   private TextView audioText;
   private ScrollView scrollView;

   public GameplaySettingsScreen(ActivityArgs activityArgs, Theme theme) {
      super(activityArgs, theme);
      this.layoutId = R.layout.settings_gameplay;
   }

   /**
    * Registers fifteen views for theming: the heading, every label and sub-label, and all six
    * switches. The spacer and the scroll view are not included.
    */
   private final void showViews() {

      this.addThemeables(this.settingsHeading,
              this.boardAnimationsText,
              this.boardAnimationsSwitch,
              this.timeCounterText,
              this.timeCounterSubText,
              this.timeCounterSwitch,
              this.doubleTapText,
              this.doubleTapEraseSwitch,
              this.holdToEraseText,
              this.holdToEraseSwitch,
              this.showLockedCellsText,
              this.lockedCellsSubText,
              this.showLockedCellsSwitch,
              this.audioText,
              this.audioSwitch);
   }

   /**
    * The argument is a string resource id naming the preference, not the key text itself; each
    * listener passes the same id to writeSetting.
    */
   private final boolean readSetting(int settingKeyResId) {
      return SettingsPrefs.getBooleanSetting(settingKeyResId, this.getActivity());
   }

   // The bottom spacer takes a quarter of the root view's height.
   private final void resizeScrollSpace() {
      // Read at call time, so a root that has not been laid out yet gives 0 and the spacer
      // collapses; a 1920 px root gives a 480 px spacer.
      double rootHeight = (double) this.getRootView().getHeight();
      ViewGroup.LayoutParams params = scrollSpace.getLayoutParams();
      params.height = (int) (rootHeight * 0.25D);
      this.scrollSpace.setLayoutParams(params);
   }

   @Override
   public void onCreate() {
      this.navigate(Screen.SETTINGS);
   }

   @Override
   public int getLayoutId() {
      return this.layoutId;
   }

   @Override
   public void onViewReady() {

      // Each cast assumes the id exists in the layout with that view type; a wrong type throws
      // ClassCastException, and a missing id leaves a null that fails when the switch is
      // configured below.
      View view = this.findViewById(R.id.gameplay_scroll_space);
      Space space = (Space) view;
      scrollSpace = space;

      TextView tv = (TextView) this.findViewById(R.id.gameplay_settings_heading);
      this.settingsHeading = tv;

      tv = (TextView) this.findViewById(R.id.board_animations_text);
      this.boardAnimationsText = tv;

      SwitchView sw = (SwitchView) this.findViewById(R.id.board_animations_switch);
      this.boardAnimationsSwitch = sw;

      tv = (TextView) this.findViewById(R.id.time_counter_text);
      this.timeCounterText = tv;

      // The time counter and locked-cells rows each carry a second, smaller label, and both labels
      // are themed separately in showViews.
      tv = (TextView) this.findViewById(R.id.time_counter_sub_text);
      this.timeCounterSubText = tv;

      sw = (SwitchView) this.findViewById(R.id.time_counter_switch);
      this.timeCounterSwitch = sw;

      tv = (TextView) this.findViewById(R.id.show_locked_cells_text);
      this.showLockedCellsText = tv;

      tv = (TextView) this.findViewById(R.id.show_locked_cells_sub_text);
      this.lockedCellsSubText = tv;

      sw = (SwitchView) this.findViewById(R.id.show_locked_cells_switch);
      this.showLockedCellsSwitch = sw;

      tv = (TextView) this.findViewById(R.id.double_tap_text);
      this.doubleTapText = tv;

      sw = (SwitchView) this.findViewById(R.id.double_tap_erase_switch);
      this.doubleTapEraseSwitch = sw;

      tv = (TextView) this.findViewById(R.id.hold_cell_text);
      this.holdToEraseText = tv;

      sw = (SwitchView) this.findViewById(R.id.hold_cell_erase_switch);
      this.holdToEraseSwitch = sw;

      // The audio switch is looked up before its label; the order of these lookups has no effect,
      // since nothing reads the fields until they are all set.
      sw = (SwitchView) this.findViewById(R.id.audio_switch);
      this.audioSwitch = sw;

      tv = (TextView) this.findViewById(R.id.audio_text);
      this.audioText = tv;

      view = this.findViewById(R.id.settings_gameplay_scrollview);
      ScrollView scroll = (ScrollView) view;
      this.scrollView = scroll;

      // Each switch gets its stored value before its listener exists, so restoring the state
      // neither writes the preference nor plays a sound.
      this.boardAnimationsSwitch.setState(this.readSetting(R.string.settings_on_board_animations));
      this.boardAnimationsSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
         @Override
         public void onStateChanged(boolean state) {
            // The five listeners other than the audio one play the click first and then persist
            // the new state.
            SoundManager.getInstance(GameplaySettingsScreen.this.getActivity()).playRandomGrid(false);
            GameplaySettingsScreen.this.writeSetting(R.string.settings_on_board_animations, state);
         }
      });
      this.timeCounterSwitch.setState(this.readSetting(R.string.settings_time_counter));
      this.timeCounterSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
         @Override
         public void onStateChanged(boolean state) {
            SoundManager.getInstance(GameplaySettingsScreen.this.getActivity()).playRandomGrid(false);
            GameplaySettingsScreen.this.writeSetting(R.string.settings_time_counter, state);
         }
      });
      this.showLockedCellsSwitch.setState(this.readSetting(R.string.settings_show_locked_cells));
      this.showLockedCellsSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
         @Override
         public void onStateChanged(boolean state) {
            SoundManager.getInstance(GameplaySettingsScreen.this.getActivity()).playRandomGrid(false);
            GameplaySettingsScreen.this.writeSetting(R.string.settings_show_locked_cells, state);
         }
      });
      this.doubleTapEraseSwitch.setState(this.readSetting(R.string.settings_double_tap_erase));
      this.doubleTapEraseSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
         @Override
         public void onStateChanged(boolean state) {
            SoundManager.getInstance(GameplaySettingsScreen.this.getActivity()).playRandomGrid(false);
            GameplaySettingsScreen.this.writeSetting(R.string.settings_double_tap_erase, state);
         }
      });
      this.holdToEraseSwitch.setState(this.readSetting(R.string.settings_hold_to_erase));
      this.holdToEraseSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
         @Override
         public void onStateChanged(boolean state) {
            SoundManager.getInstance(GameplaySettingsScreen.this.getActivity()).playRandomGrid(false);
            GameplaySettingsScreen.this.writeSetting(R.string.settings_hold_to_erase, state);
         }
      });
      this.audioSwitch.setState(this.readSetting(R.string.settings_audio));
      this.audioSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
         @Override
         public void onStateChanged(boolean state) {
            // Unlike the other handlers, this one stores the new audio value before calling
            // SoundManager, so the preference already holds the new state when the click is
            // requested.
            GameplaySettingsScreen.this.writeSetting(R.string.settings_audio, state);
            SoundManager.getInstance(GameplaySettingsScreen.this.getActivity()).playRandomGrid(false);
         }
      });
      // The spacer is sized and the scroll reset before the views take the theme, so the page
      // always opens at its top.
      this.resizeScrollSpace();
      this.scrollView.setScrollY(0);
      this.showViews();
   }

   @Override
   public boolean isFullscreen() {
      return this.animationEnabled;
   }

   /**
    * Public, and called only from the switch listeners in this class, each with the same resource
    * id its switch was restored from.
    */
   public final void writeSetting(int settingKeyResId, boolean value) {
      SettingsPrefs.setBooleanSetting(settingKeyResId, value, this.getActivity());
   }
}
