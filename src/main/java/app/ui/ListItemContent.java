/*
 * Draws one row of a lazy list of locations. The row's index selects an entry in items, which is
 * drawn as a ContactCard whose click handler is a SwitchLambda bound to the fragment and that
 * entry. LocationDetails and MinimalLocation each get their own replace group, and MinimalLocation
 * fills a missing title or subtitle from string resources. Any other item type emits an empty
 * group.
 */
package app.ui;

import ui.layout.SwitchLambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.fragment.app.Fragment;
import app.presentation.LocationDetails;
import app.presentation.LocationItem;
import app.presentation.MinimalLocation;
import kotlin.Unit;

import java.util.List;

public final class ListItemContent extends Lambda implements Function4 {
    /**
     * Indexed by the position the lazy list passes in; an index outside the list throws from get.
     */
    public final List items;
    public final PhoneNumberSheetFragment fragment;

    public ListItemContent(List list, PhoneNumberSheetFragment phoneNumberSheetFragment) {
        super(4);
        this.items = list;
        this.fragment = phoneNumberSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // If the caller left the scope bits unknown, they are filled in as 4 (changed) or 2
        // (same). The index bits below work the same way, with 32 or 16.
        if ((intValue2 & 6) == 0) {
            intValue2 |= ((ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((ComposerImpl) composer).changed(intValue) ? 32 : 16;
        }
        // Skipping needs bits 2, 16 and 128 set and bit 1 clear. For example, flags 146 give 146 &
        // 147 = 146 and allow the skip, while 147 gives 147 and forces the row to redraw.
        if ((intValue2 & 147) == 146) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // The cast to LocationItem is unconditional; the subtype then picks the branch.
        LocationItem locationItem = (LocationItem) this.items.get(intValue);
        boolean isDetails = locationItem instanceof LocationDetails;
        Fragment fragment = this.fragment;
        if (isDetails) {
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            // Each branch has a distinct group key, so Compose can tell the branches apart when an
            // item's type changes at the same index.
            composerImpl2.startReplaceGroup(-309559143);
            LocationDetails locationDetails = (LocationDetails) locationItem;
            String str = locationDetails.title;
            Double d = locationItem.distance;
            boolean z = locationItem.selected;
            SwitchLambda onClick = new SwitchLambda(19, fragment, (LocationDetails) locationItem);
            // Details rows pass title and subTitle as stored, with no fallback for null, and false
            // as the fifth argument.
            SuggestionsPartsKt.ContactCard(str, locationDetails.subTitle, d, z, false, onClick, composerImpl2, 0, 16);
            composerImpl2.endReplaceGroup();
        } else if (locationItem instanceof MinimalLocation) {
            ComposerImpl composerImpl3 = (ComposerImpl) composer;
            composerImpl3.startReplaceGroup(-309558307);
            MinimalLocation minimalLocation = (MinimalLocation) locationItem;
            String str3 = minimalLocation.title;
            // A null title falls back to warning_data_not_available, and a null subtitle below
            // falls back to last_known_location.
            if (str3 == null) {
                str3 = fragment.getString(2131952180);
                Intrinsics.checkNotNullExpressionValue(str3, "getString(R.string.warning_data_not_available)");
            }
            String str4 = minimalLocation.subTitle;
            if (str4 == null) {
                str4 = fragment.getString(2131951880);
                Intrinsics.checkNotNullExpressionValue(str4, "getString(R.string.last_known_location)");
            }
            // Passes true where the details branch passes false, along with different changed
            // flags (24576 versus 0).
            SuggestionsPartsKt.ContactCard(str3, str4, locationItem.distance, locationItem.selected, true, new SwitchLambda(20, fragment, (MinimalLocation) locationItem), composerImpl3, 24576, 0);
            composerImpl3.endReplaceGroup();
        } else {
            ComposerImpl composerImpl4 = (ComposerImpl) composer;
            // An unknown item type draws nothing but still opens and closes a group, so the
            // slot-table structure stays the same.
            composerImpl4.startReplaceGroup(-309557356);
            composerImpl4.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
