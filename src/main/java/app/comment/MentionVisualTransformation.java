/*
 * Highlights mentions in a Compose text field. Each listed user's "@username", plus "@all" and
 * "@here", becomes one alternative in a regex, and every match becomes a style range over the
 * unchanged text. Because no characters are added or removed, offsets map one to one.
 */
package app.comment;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import jp.co.oblato.fenleno.data.entity.response.User;

public final class MentionVisualTransformation implements VisualTransformation {
    public final List mentionUsers;

    public MentionVisualTransformation(List mentionUsers) {
        Intrinsics.checkNotNullParameter(mentionUsers, "mentionUsers");
        this.mentionUsers = mentionUsers;
    }

    @Override // androidx.compose.ui.text.input.VisualTransformation
    public final TransformedText filter(AnnotatedString text) {
        Intrinsics.checkNotNullParameter(text, "text");
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(this.mentionUsers, 10));
        Iterator iterator = this.mentionUsers.iterator();
        while (iterator.hasNext()) {
            String literal = "@" + ((User) iterator.next()).getUsername();
            Intrinsics.checkNotNullParameter(literal, "literal");
            // Quoting makes every character of the name match literally, so a username containing
            // "." or "+" cannot change the pattern.
            String quote = Pattern.quote(literal);
            Intrinsics.checkNotNullExpressionValue(quote, "quote(literal)");
            arrayList.add(quote);
        }
        // Alternatives are tried in list order, user names first. With "@bob" listed before
        // "@bobby", only "@bob" inside "@bobby" is matched. With no users, the pattern is just
        // "@all|@here".
        Regex regexSource = new Regex(CollectionsKt.joinToString(CollectionsKt.plus((Iterable) CollectionsKt.plus((Iterable) arrayList, "@all"), "@here"), "|", "", "", -1, "...", null));
        // Each match is mapped to a span-style range by the hashtag range mapper, and no paragraph
        // styles are added. The identity offset mapping is valid only because the text keeps its
        // length.
        return new TransformedText(new AnnotatedString(text.getText(), SequencesKt.toList(SequencesKt.map(regexSource.findAll(text, 0), HashtagRangeMapperKt.getHashtagRangeMapper())), kotlin.collections.CollectionsKt.emptyList()), OffsetMapping.Companion.getIdentity());
    }
}
