// Stand-in for RongCloud IMKit's ConversationFragment (io.rong.imkit.conversation): the message list and input of
// one conversation. The Rong IM server is not reachable here, so the list is empty and nothing is typed or sent.
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ConversationFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Whether the fragment used the back press (to close its input panels); it has none here. */
    public boolean onBackPressed() {
        return false;
    }
}
