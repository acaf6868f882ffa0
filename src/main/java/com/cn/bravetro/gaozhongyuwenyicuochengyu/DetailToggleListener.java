/*
 * Click handler that shows or hides the detail screen's content text by flipping the button label
 * between the show and hide strings. It reads the current state from the label itself.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.view.View;

final class DetailToggleListener implements View.OnClickListener {
	final DetailActivity activity;

	DetailToggleListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The button's text is compared by content with the show label.
		if (activity.toggleButton.getText().toString().equals(activity
				.getString(R.string.toggle_button_text_show))) {
			activity.toggleButton.setText(activity
					.getString(R.string.toggle_button_text_hide));
			// append adds after whatever text is present; the hide branch clears the view, so
			// after each full toggle the content appears only once.
			activity.contentView.append(activity.content);
		} else {
			activity.toggleButton.setText(activity
					.getString(R.string.toggle_button_text_show));
			activity.contentView.setText("");
		}
	}
}
