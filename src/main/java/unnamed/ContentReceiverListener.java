/*
 * Inserts received content, such as pasted clips, into a TextView's editable text. A payload whose
 * source code is 2 is returned unchanged and left unhandled. Otherwise each clip item is turned
 * into text, styled or plain depending on the flags and the SDK level. The first non-null text
 * replaces the current selection. Each later text is inserted at the selection end after a
 * newline.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

public final class ContentReceiverListener implements OnReceiveContentListener {
   @Override
   public ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
      // Level 3 is Log.DEBUG, so the payload is printed only when debug logging is on for this
      // tag.
      if (Log.isLoggable("ReceiveContent", 3)) {
         Log.d("ReceiveContent", "onReceive: " + payload);
      }

      if (payload.getSource() == 2) {
         return payload;
      } else {
         ClipData clip = payload.getClip();
         int flags = payload.getFlags();
         // The view must be a TextView whose text is Editable; any other view throws
         // ClassCastException.
         TextView targetView = (TextView)view;
         Editable uiEditable = (Editable)targetView.getText();
         Context context = targetView.getContext();
         boolean didFirst = false;

         // Items that give null text are skipped and add no newline. For example, with three items
         // where the second is null, the first replaces the selection and the third follows a
         // single "\n".
         for(int i = 0; i < clip.getItemCount(); ++i) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence clipText = coerceItemText(context, item, flags);
            if (clipText != null) {
               if (!didFirst) {
                  insertAtSelection(uiEditable, clipText);
                  didFirst = true;
               } else {
                  uiEditable.insert(Selection.getSelectionEnd(uiEditable), "\n");
                  uiEditable.insert(Selection.getSelectionEnd(uiEditable), clipText);
               }
            }
         }

         // the whole payload has been consumed
         return null;
      }
   }

   /**
    * SDK 16 and later keep styling unless flag 1 is set; earlier levels use the plain coercer.
    */
   private static CharSequence coerceItemText(Context context, ClipData.Item item, int flags) {
      if (Build.VERSION.SDK_INT >= 16) {
         return StyledClipCoercer.coerceToStyledText(context, item, flags);
      } else {
         return PlainClipCoercer.coerceToPlainText(context, item, flags);
      }
   }

   private static void insertAtSelection(Editable editable, CharSequence text) {
      int oldStart = Selection.getSelectionStart(editable);
      int oldEnd = Selection.getSelectionEnd(editable);
      // This orders a reversed selection and clamps a missing one (-1) to 0. For example, start 5
      // and end 2 replace the range 2 to 5.
      int insertStart = Math.max(0, Math.min(oldStart, oldEnd));
      int insertEnd = Math.max(0, Math.max(oldStart, oldEnd));
      // The selection is collapsed to one point at the old end before the range is replaced.
      Selection.setSelection(editable, insertEnd);
      editable.replace(insertStart, insertEnd, text);
   }

   private static final class PlainClipCoercer {
      static CharSequence coerceToPlainText(Context context, ClipData.Item item, int flags) {
         CharSequence text = item.coerceToText(context);
         // flag 1 asks for plain text without spans
         return (flags & 1) != 0 && text instanceof Spanned ? text.toString() : text;
      }
   }

   private static final class StyledClipCoercer {
      static CharSequence coerceToStyledText(Context context, ClipData.Item item, int flags) {
         // flag 1 asks for plain text without spans
         if ((flags & 1) != 0) {
            CharSequence text = item.coerceToText(context);
            return text instanceof Spanned ? text.toString() : text;
         }
         // Without flag 1, the styled text is returned as it comes from the item.
         return item.coerceToStyledText(context);
      }
   }
}
