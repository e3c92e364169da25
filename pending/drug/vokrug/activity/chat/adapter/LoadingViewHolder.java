/*
 * Footer row that just shows its inflated view and draws no data.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;

import drug.vokrug.system.chat.Chat;

public class LoadingViewHolder extends HeaderFooterViewHolder {
  @SuppressWarnings("unused")
  private final Chat chat;

  public LoadingViewHolder(View v, Chat chat) {
    super(v);
    this.chat = chat;
  }

  /**
   * Nothing to redraw; the view stays as inflated.
   */
  @Override public void refresh() {

  }
}
