/*
 * ApiCallback for the chat-list request. On success, each Chat becomes a CategoryGroup whose
 * messages are mapped to Item objects. The resulting list replaces chatList on the application
 * instance, a ChatUpdateEvent("update") is posted and the callback gets true. On failure, a
 * description containing the device id and visitor id is sent to ErrorLogger and the callback gets
 * false.
 */
package app.analytics;

import com.belrito.BelritoApplication;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.Chat;
import io.swagger.client.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import events.ChatUpdateEvent;
import app.model.CategoryGroup;
import app.model.Item;
import app.model.PersonName;
import app.shopify.AuthCallback;
import app.shopify.ErrorLogger;

public class ChatListCallback implements ApiCallback {
	public final String deviceId;
	public final String tag;
	public final AuthCallback callback;

	public ChatListCallback(String deviceId,
							String tag,
							AuthCallback callback) {
		this.deviceId = deviceId;
		this.tag = tag;
		this.callback = callback;
	}

	@Override
	public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
		// The visitor id is the stored user's title, or the saved "email" preference when no user
		// is stored, or "" when that preference is absent.
		String visitorId;
		PersonName customer = UserSession.findUserInfo(io.realm.Realm.getDefaultInstance());
		if (customer == null) {
			visitorId = BelritoApplication.instance.preferences.getString("email", "");
		} else {
			visitorId = customer.getTitle();
		}
		StringBuilder description = new StringBuilder();
		description.append("deviceId:");
		description.append(deviceId);
		// These four fields are logged as fixed null placeholders.
		description.append(", itemId:null, status:null, type:null, updateDate:null");
		description.append(", visitorId:");
		description.append(visitorId);

		// Logged under service "Storeline" and path "/api/chats", with the tag given at
		// construction.
		ErrorLogger.log(description.toString(), e, "Storeline", "/api/chats", tag);
		callback.onResult(false);
	}

	@Override
	public void onSuccess(Object result, int statusCode, Map responseHeaders) {
		// When the result is null, the method returns without calling the callback at all.
		List<Chat> chats = (List<Chat>) result;
		if (chats != null) {
			ArrayList<CategoryGroup> list = new ArrayList<>();
			for (Chat chat : chats) {
				CategoryGroup group = new CategoryGroup();
				group.id = chat.getId();
				group.createdAt = chat.getCreatedAt();
				if (null != chat.getCustomer()) {
					// The chat.getCustomer() and chat.getStatus() values are read but not kept.
					chat.getCustomer().toString();
				}
				List<Message> item = chat.getMessages();
				ArrayList<Item> itemList = new ArrayList<>();
				// chat.getMessages() must not be null here, or the loop throws.
				for (Message i : item) {
					Item itemInternal = new Item();
					// A null internal value or medium is stored as "", so Item never holds null in
					// these two fields.
					if (null != i.getInternal()) {
						itemInternal.internal = i.getInternal().toString();
					} else {
						itemInternal.internal = "";
					}
					itemInternal.action = i.getAction();
					itemInternal.arrived = i.getArrived();
					itemInternal.createdAt = i.getCreatedAt();
					itemInternal.date = i.getDate();
					if (i.getMedium() != null) {
						itemInternal.medium = i.getMedium().getValue();
					} else {
						itemInternal.medium = "";
					}
					itemInternal.options = i.getOptions();
					itemInternal.readReceipt = i.getReadReceipt();
					itemInternal.receiptedAt = i.getReceiptedAt();
					itemInternal.read = i.getRead();
					itemInternal.sent = i.getSent();
					itemInternal.senderName = i.getSenderName();
					itemInternal.senderMedium = i.getSenderMedium();
					// Message text arrives Base64-encoded and is decoded before it is stored.
					itemInternal.text = AppUtils.decodeBase64(i.getText());
					itemInternal.senderType = i.getSenderType();
					itemList.add(itemInternal);
				}

				group.items = itemList;
				if (null != chat.getStatus()) {
					chat.getStatus().getValue();
				}
				group.title = chat.getTitle();
				list.add(group);
			}

			// The whole list is replaced, not merged, before the event is posted, so listeners
			// reading chatList see the new data.
			BelritoApplication.instance.chatList = list;
			org.greenrobot.eventbus.EventBus.getDefault().post(new ChatUpdateEvent("update"));
			callback.onResult(true, "");
		}
	}

	/**
	 * Progress notifications are ignored.
	 */
	@Override
	public void onUploadProgress(long bytesRead, long contentLength, boolean done) {
	}

	@Override
	public void onDownloadProgress(long bytesWritten, long contentLength, boolean done) {
	}
}
