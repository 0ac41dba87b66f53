package com.gallevio.firehouse;

import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** What a Compose view shows, read from its semantics (merged, as accessibility sees it); clicks, typing and scrolling on it. */
public final class ComposeTree {
    private ComposeTree() {
    }

    /** The merged nodes under the view, depth first. */
    public static List<SemanticsNode> nodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        RootForTest root = root(view);
        if (root != null) collect(root.getSemanticsOwner().getRootSemanticsNode(), out);
        return out;
    }

    /** The texts of a node, joined by " | ". */
    public static String text(SemanticsNode node) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        StringBuilder out = new StringBuilder();
        if (texts != null) for (AnnotatedString t : texts) out.append(out.length() > 0 ? " | " : "").append(t.getText());
        return out.toString();
    }

    /** Every text under the view, one node a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        for (SemanticsNode n : nodes(view)) if (!text(n).isEmpty()) out.append(text(n)).append('\n');
        return out.toString();
    }

    /** Clicks the clickable node whose texts contain the given one. */
    public static void click(View view, String text) {
        for (SemanticsNode n : nodes(view)) {
            AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (click != null && text(n).contains(text)) {
                click.getAction().invoke();
                return;
            }
        }
        throw new AssertionError("nothing clickable shows \"" + text + "\" in:\n" + texts(view));
    }

    /** Types the text into the text field (its SetText action, as the keyboard's input does). */
    public static void type(View view, String text) {
        for (SemanticsNode n : nodes(view)) {
            AccessibilityAction<Function1<AnnotatedString, Boolean>> setText = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText());
            if (setText != null) {
                setText.getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
                return;
            }
        }
        throw new AssertionError("no text field in:\n" + texts(view));
    }

    /** Scrolls the list to the item of the given index (its ScrollToIndex action, as a swipe does). */
    public static void scrollTo(View view, int index) {
        for (SemanticsNode n : nodes(view)) {
            AccessibilityAction<Function1<Integer, Boolean>> scroll = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getScrollToIndex());
            if (scroll != null) {
                scroll.getAction().invoke(index);
                return;
            }
        }
        throw new AssertionError("no list in:\n" + texts(view));
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    private static RootForTest root(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest r = root(((ViewGroup) view).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
