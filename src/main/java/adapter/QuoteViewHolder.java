/*
 * Caches the quote text, author text and container views of a text row, which MixedContentAdapter
 * creates for non-"P" share prefixes and fills in bindTextItem.
 */
package adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wallpaper.greetings.R;

public final class QuoteViewHolder extends RecyclerView.ViewHolder {

    /**
     * Gets the item's background color and click listener in bindTextItem.
     */
    public final RelativeLayout container;
    public final TextView quoteText;
    public final TextView authorText;

    public QuoteViewHolder(@NonNull View itemView) {
        super (itemView);
        quoteText = itemView.findViewById (R.id.quoteText);
        authorText = itemView.findViewById (R.id.authorText);
        TextView adLabel = itemView.findViewById (R.id.adText);
        container = itemView.findViewById (R.id.quoteContainer);
    }
}
