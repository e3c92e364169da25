/*
 * Binds the upload progress ring and the two action views from the source; action_2 goes to
 * actionView and action_1 to resumeView.
 */
package drug.vokrug.activity.chat.adapter;

import butterknife.Views;

import drug.vokrug.activity.profile.view.CircleProgress;

import fr.im.R;

public class PhotoOutcomeViewHolder$$ViewInjector
{
  public static void inject(Views.Finder finder, PhotoOutcomeViewHolder holder, Object source)
  {
    holder.progress = ((CircleProgress)finder.findById(source, R.id.progress));
    holder.actionView = finder.findById(source, R.id.action_2);
    holder.resumeView = finder.findById(source, R.id.action_1);
  }
}
