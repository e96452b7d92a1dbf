/*
 * Builds the view tree for a modal in-app message and returns the renderer's info object.
 * bindModal must run first: it inflates the modal layout, keeps references to its child views in
 * public fields, and the getters return those fields. For a MODAL message it shows or hides the
 * image, title, body and action button depending on whether each has content. It also sets text,
 * colours, image size limits and background. The action button gets its listener from the map
 * passed in, and the collapse button and the root's dismiss handler share one callback.
 */
package app.modal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.inappmessaging.display.internal.layout.FiamRelativeLayout;
import com.google.firebase.inappmessaging.model.MessageType;
import com.norrofen.lianzi.R;

import callback.ClickCallback;
import config.LayoutLimits;

import java.util.HashMap;

import model.ActionButton;
import model.ImageData;
import model.InAppMessage;
import model.MessageAction;
import model.ModalMessage;
import model.TextBlock;

public final class ModalRenderer extends InAppRenderer {
   /**
    * These view fields stay null until bindModal has inflated the layout, so getModalRoot,
    * getBodyView and getImageView return null if called before it.
    */
   public ScrollView bodyScroll;
   public Button actionButton;
   public View collapseButton;
   public ImageView imageView;
   public TextView messageBody;
   public TextView messageTitle;
   public FiamRelativeLayout modalRoot;
   public ViewGroup contentRoot;
   public ModalMessage modalMessage;
   /**
    * Created and returned by bindModal; after layout it sizes the body scroll.
    */
   public ModalInfo info;

   public ModalRenderer(LayoutLimits limits, LayoutInflater inflater, InAppMessage message) {
      super(limits, inflater, message);
   }

   @Override
   public final LayoutLimits getDimensions() {
      // The limits come from the superclass constructor and also bound the image size in
      // bindModal.
      return this.limits;
   }

   @Override
   public final ViewGroup getModalRoot() {
      return this.modalRoot;
   }

   @Override
   public final View getBodyView() {
      return this.contentRoot;
   }

   @Override
   public final ImageView getImageView() {
      return this.imageView;
   }

   @Override
   public final ViewTreeObserver.OnGlobalLayoutListener bindModal(HashMap actionButtonClickListener, ClickCallback clickCallback) {
      // Inflating with a null root returns the layout's top view without attaching it to any
      // parent.
      View v = this.inflater.inflate(R.layout.modal, null);
      this.bodyScroll = (ScrollView)v.findViewById(R.id.body_scroll);
      this.actionButton = (Button)v.findViewById(R.id.button);
      this.collapseButton = v.findViewById(R.id.collapse_button);
      this.imageView = (ImageView)v.findViewById(R.id.image_view);
      this.messageBody = (TextView)v.findViewById(R.id.message_body);
      this.messageTitle = (TextView)v.findViewById(R.id.message_title);
      this.modalRoot = (FiamRelativeLayout)v.findViewById(R.id.modal_root);
      this.contentRoot = (ViewGroup)v.findViewById(R.id.modal_content_root);
      this.info = new ModalInfo(this);
      InAppMessage message = this.message;
      // Views are looked up for every message, but content, listeners and styling are applied only
      // for MODAL messages; any other type leaves the views as inflated.
      if(message.messageType.equals(MessageType.MODAL)) {
         this.modalMessage = (ModalMessage)message;
         ImageData text1Data = this.modalMessage.image;
         // Despite their names, the local modalMessage holds the title block and title holds the
         // body block; regex is reused to carry the title text and then the body text.
         TextBlock modalMessage = this.modalMessage.title;
         TextBlock title = this.modalMessage.body;
         String bgColor;
         String regex;
         // 0 and 8 are View.VISIBLE and View.GONE; the image view is shown only when an image with
         // a non-empty URL exists, and no image is loaded here.
         if(text1Data != null && !TextUtils.isEmpty(text1Data.imageUrl)) {
            this.imageView.setVisibility(0);
         } else {
            this.imageView.setVisibility(8);
         }

         // A null title block leaves the title view with its layout's default visibility and
         // colour.
         if(modalMessage != null) {
            bgColor = modalMessage.color;
            regex = modalMessage.text;
            if(!TextUtils.isEmpty(regex)) {
               this.messageTitle.setVisibility(0);
               this.messageTitle.setText(regex);
            } else {
               this.messageTitle.setVisibility(8);
            }

            // The colour is parsed only when non-empty, so a title without a colour keeps the
            // layout's text colour.
            if(!TextUtils.isEmpty(bgColor)) {
               this.messageTitle.setTextColor(Color.parseColor(bgColor));
            }
         }

         // The scroll container and the text are hidden together so an empty body takes no space;
         // the assignment inside the condition loads the body text into regex.
         if(title != null && !TextUtils.isEmpty(regex = title.text)) {
            this.bodyScroll.setVisibility(0);
            this.messageBody.setVisibility(0);
            this.messageBody.setTextColor(Color.parseColor(title.color));
            this.messageBody.setText(regex);
         } else {
            this.bodyScroll.setVisibility(8);
            this.messageBody.setVisibility(8);
         }

         MessageAction action = this.modalMessage.action;
         if(action != null) {
            ActionButton button = action.button;
            // The button appears only when the action has a button with a non-empty label; with no
            // action, or with an unlabeled button, it is hidden.
            if(button != null && !TextUtils.isEmpty(button.text.text)) {
               InAppRenderer.applyButton(this.actionButton, button);
               View buttonView = this.actionButton;
               // The listener is looked up using the action object itself as the key; if the map
               // has no entry, the button gets a null listener and no click handler.
               View.OnClickListener listener = (View.OnClickListener)actionButtonClickListener.get(this.modalMessage.action);
               if(buttonView != null) {
                  buttonView.setOnClickListener(listener);
               }
               this.actionButton.setVisibility(0);
            } else {
               this.actionButton.setVisibility(8);
            }
         } else {
            this.actionButton.setVisibility(8);
         }

         ImageView imageView = this.imageView;
         LayoutLimits layoutLimits = this.limits;
         // Maximum image width and height come from the layout limits, so a large image is scaled
         // to fit them rather than growing the modal.
         imageView.setMaxHeight(layoutLimits.maxImageHeight());
         this.imageView.setMaxWidth(layoutLimits.maxImageWidth());
         // The same callback handles both the collapse button and the root layout's dismiss event,
         // so both ways of closing share one handler.
         this.collapseButton.setOnClickListener(clickCallback);
         this.modalRoot.setDismissListener(clickCallback);
         InAppRenderer.applyBackground(this.contentRoot, this.modalMessage.background);
      }

      return this.info;
   }
}
