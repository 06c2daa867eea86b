/*
 * Fills a local puzzle store in the background: for each intent it keeps generating puzzles until
 * every difficulty from DifficultyLevels has 30 saved. Each round re-reads the stored counts,
 * picks the emptiest difficulty, times PuzzleGenerator.generatePlayable, reports the duration to
 * Firebase Analytics and saves the board, so each save feeds into the next pick. Analytics must
 * exist before logging, which onHandleIntent sets up on its first round.
 */
package com.drarenex.sudokupro.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.drarenex.sudokupro.R;

import java.util.Iterator;
import java.util.List;

import app.difficulty.DifficultyLevels;
import app.sudoku2.SudokuDatabase;
import app.sudoku.cell.SudokuBoard;
import app.sudoku.grading.Difficulty;
import app.sudoku.grading.PuzzleGenerator;

/**
 * Background service that generates sudoku puzzles until each of the supported
 * difficulty pools holds at least 30 puzzles.
 */
public final class GenerationService extends IntentService {

	private static final String TAG = GenerationService.class.getSimpleName();

	private FirebaseAnalytics analytics;

	public GenerationService() {
		super(GenerationService.class.getSimpleName());
	}

	/**
	 * Given the pool sizes, picks a difficulty in a "fair" way - picking the
	 * least popular difficulty (the one with the least number of puzzles in the
	 * pool)
	 */
	private final Difficulty pickDifficulty() {
		// NONE is returned only if no count is below Integer.MAX_VALUE, for example when the
		// difficulty list is empty.
		Difficulty chosen = Difficulty.NONE;
		int meanOfPopulation = Integer.MAX_VALUE;

		Iterator it = DifficultyLevels.getDifficulties().iterator();
		while (it.hasNext()) {
			Difficulty difficulty = (Difficulty)it.next();
			int nactive = SudokuDatabase.countByDifficulty(difficulty, this);
			// The strict less-than keeps the first of tied minimums: counts 30, 12, 12 in list
			// order pick the second difficulty.
			if (nactive < meanOfPopulation) {
				meanOfPopulation = nactive;
				chosen = difficulty;
			}
		}
		return chosen;
	}

	/**
	 * Stops at the first difficulty with fewer than 30 puzzles and returns false; an empty list
	 * counts as filled.
	 */
	private final boolean isPoolFilled() {
		List collection = DifficultyLevels.getDifficulties();

		Iterator it = collection.iterator();
		Object element;
		do {
			if (!it.hasNext()) {
				return true;
			}

			element = it.next();
		} while (this.isDifficultyFilled((Difficulty)element));

		return false;
	}

	private final boolean isDifficultyFilled(Difficulty sudokuDifficulty) {
		boolean active = SudokuDatabase.countByDifficulty(sudokuDifficulty, this) >= 30;
		return active;
	}

	private final void initAnalytics() {
		if (this.analytics == null) {
			this.analytics = FirebaseAnalytics.getInstance(this);
		}

	}

	/**
	 * Event and parameter names come from string resources; if analytics has not been set up, the
	 * event is dropped.
	 */
	private final void logGenerated(Difficulty sudokuDifficulty, long durationMillis) {
		String eventName = this.getString(R.string.analytic_log_sudoku_generated);
		String paramDifficulty = this.getString(R.string.analytic_param_difficulty);
		String paramDuration = this.getString(R.string.analytic_param_duration);
		Bundle bundle = new Bundle();
		bundle.putString(paramDifficulty, sudokuDifficulty.toString());
		bundle.putLong(paramDuration, durationMillis);
		FirebaseAnalytics analytics = this.analytics;
		if (analytics != null) {
			analytics.logEvent(eventName, bundle);
		}

		// Very hard puzzles also get their own event, which carries only the duration.
		if (sudokuDifficulty == Difficulty.VERY_HARD) {
			this.logVeryHardGenerated(durationMillis);
		}

	}

	private final void logVeryHardGenerated(long durationMillis) {
		String eventName = this.getString(R.string.analytic_log_sudoku_very_hard_generated);
		String paramDuration = this.getString(R.string.analytic_param_duration);
		Bundle bundle = new Bundle();
		bundle.putLong(paramDuration, durationMillis);
		FirebaseAnalytics analytics = this.analytics;
		if (analytics != null) {
			analytics.logEvent(eventName, bundle);
		}

	}

	@Override
	public void onHandleIntent(Intent intent) {
		// Runs on the IntentService worker thread until the pools are filled or no difficulty can
		// be picked, querying the database again on each pass.
		while(true) {
			if (!this.isPoolFilled()) {
				this.initAnalytics();

				Difficulty difficulty = this.pickDifficulty();

				String logMessage = "onHandleIntent: " + difficulty.name();
				if (difficulty == Difficulty.NONE) {
					return;
				}
				// The wall-clock time around generation is the duration sent to analytics.
				long start = System.currentTimeMillis();
				SudokuBoard newSudokuBoard = PuzzleGenerator.generatePlayable(difficulty);

				long end = System.currentTimeMillis();
				this.logGenerated(difficulty, end - start);
				// Saving raises this difficulty's count, which the next isPoolFilled and
				// pickDifficulty calls see.
				SudokuDatabase.save(newSudokuBoard, difficulty, this);
				continue;
			}

			return;
		}
	}
}
