/*
 * Click handler that shows or hides the reading fragment's held content by flipping the button
 * label between the show and hide strings.
 */
package com.cn.bravetro.gaozhongyuwenyicuochengyu;

import android.view.View;

final class ReadToggleClickListener implements View.OnClickListener {
	final ReadFragment fragment;

	ReadToggleClickListener(ReadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// The button's text is compared by content with the show label.
		if (fragment.toggleButton.getText().toString().equals(fragment
				.getString(R.string.toggle_button_text_show))) {
			fragment.toggleButton.setText(fragment
					.getString(R.string.toggle_button_text_hide));
			// The hide branch clears the text, so appending here shows the content once per
			// toggle.
			fragment.contentView.append(fragment.content);
		} else {
			fragment.toggleButton.setText(fragment
					.getString(R.string.toggle_button_text_show));
			fragment.contentView.setText("");
		}
	}
}
