/*
 * Feeds a RecyclerView of message slides directly from the shared AdConfig.currentItems list, so
 * the item count and bound content follow whatever that list holds at the time. Each row shows the
 * message between decorative quotation marks, an author line, and a source line whose visibility
 * depends on the activity's includeText flag.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.Activity.SlideMesgActivity;
import com.app.wallpaper.greetings.R;

import app.ads.AdConfig;
import app.model.WallpaperItem;
import util.StringUtils;

import java.util.ArrayList;

public final class MessageListAdapter extends RecyclerView.Adapter {

    public final SlideMesgActivity activity;

    public MessageListAdapter(SlideMesgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder item = (ItemHolder) holder;
        // Guards against a null or empty shared list. getItemCount already returns 0 in that case,
        // so this only matters if the list changes between counting and binding.
        if (AdConfig.currentItems == null || AdConfig.currentItems.isEmpty()) return;

        WallpaperItem model = AdConfig.currentItems.get(position);

        item.container.setBackgroundColor(model.color);
        String quote = StringUtils.concat(new StringBuilder("\u275d "), model.message, " \u275e");
        String source = model.source;
        String author = model.author;

        // "null", "" and "-" all map to "(none)", while "Poem" becomes "(Poem)". A real null
        // source or author throws NullPointerException here.
        String sourceLabel = (source.equals("null") || source.equals("") || source.equals("-"))
                ? "(none)"
                : StringUtils.concat(new StringBuilder("("), source, ")");
        // A missing author reads "— Anonymous"; otherwise the name follows the dash.
        String authorLabel = (author.equals("null") || author.equals(""))
                ? "\u2014 Anonymous"
                : "\u2014 ".concat(author);

        item.titleView.setText(quote);
        item.countView.setText(authorLabel);
        item.dateView.setText(sourceLabel);
        // Also hidden when the source is literally "none", because that too yields "(none)".
        boolean shouldHide = !activity.includeText || sourceLabel.equals("(none)");
        item.dateView.setVisibility(shouldHide ? View.GONE : View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slide, parent, false);
        // Child views are looked up once per holder here and reused on each bind.
        ItemHolder item = new ItemHolder(rowView);
        item.container = rowView.findViewById(R.id.message_layout);
        item.titleView = rowView.findViewById(R.id.txtFullName);
        item.dateView = rowView.findViewById(R.id.txtDetails);
        item.countView = rowView.findViewById(R.id.message);
        return item;
    }

    @Override
    public int getItemCount() {
        ArrayList arrayList = AdConfig.currentItems;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }
}
