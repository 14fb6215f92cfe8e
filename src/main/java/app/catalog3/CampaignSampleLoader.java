/*
 * Supplies a GiftCampaign built from a fixed JSON payload written in the code, not from a server
 * response. call() parses the literal text with Gson and runs JsonUtils.prepare over the resulting
 * object. It then hands that object to the GiftCampaign constructor, so every call yields a new
 * campaign with identical content. One shared instance is exposed for any place that accepts a
 * Callable.
 */
package app.catalog3;

import campaigns.GiftCampaign;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.Callable;

public final class CampaignSampleLoader implements Callable {
	/**
	 * The loader holds no state, so a single instance can serve every caller.
	 */
	public static final CampaignSampleLoader instance = new CampaignSampleLoader();

	// Builds a gift campaign from a fixed sample payload
	@Override
	public final Object call() {
		// The payload fills the campaign id, the gift item with its keys, issue date and first
		// page size, the owner, the user flags, the offer, the theme colours, the remaining
		// claims, the status, a video ad and the placement flags. Owner identifiers are literal
		// placeholder strings. The motto, cover file and text colour are explicit JSON nulls.
		JsonObject json = new JsonParser().parse(
				"{\n" +
						"    \"campaignId\": 16815165,\n" +
						"    \"giftItem\": {\n" +
						"        \"giftType\": 1,\n" +
						"        \"key\": \"9d16:20180501\",\n" +
						"        \"claimKey\": \"9d16:20180501\",\n" +
						"        \"cid\": \"9d16\",\n" +
						"        \"issueKey\": \"9d162018050100000000001001\",\n" +
						"        \"issueDate\": \"2018-05-01T00:00:00\",\n" +
						"        \"firstPage\": {\n" +
						"            \"width\": 567,\n" +
						"            \"height\": 774\n" +
						"        }\n" +
						"    },\n" +
						"    \"owner\": {\n" +
						"        \"profileId\": \"SampleReader\",\n" +
						"        \"nickname\": \"SampleReader\",\n" +
						"        \"photoUrl\": \"social/photo?photoid=SAMPLE_PHOTO_ID\",\n" +
						"        \"enAccountNumber\": \"SAMPLE_ACCOUNT_NUMBER\"\n" +
						"    },\n" +
						"    \"user\": {\n" +
						"        \"claimed\": false,\n" +
						"        \"hasAccess\": false,\n" +
						"        \"following\": false,\n" +
						"        \"canManage\": false,\n" +
						"        \"canShare\": true\n" +
						"    },\n" +
						"    \"offer\": {\n" +
						"        \"logoImageId\": \"gifts-images/517214ea-2d4a-4637-a8a4-197301566692\",\n" +
						"        \"text\": \"Please follow us on PressReader and receive a gift\",\n" +
						"        \"motto\": null\n" +
						"    },\n" +
						"    \"theme\": {\n" +
						"        \"cover\": {\n" +
						"            \"fileId\": null\n" +
						"        },\n" +
						"        \"colors\": {\n" +
						"            \"background\": \"#ecb29c\",\n" +
						"            \"text\": null,\n" +
						"            \"buttons\": \"#7814df\"\n" +
						"        }\n" +
						"    },\n" +
						"    \"claims\": {\n" +
						"        \"remaining\": 9\n" +
						"    },\n" +
						"    \"status\": 40,\n" +
						"    \"videoAd\": {\n" +
						"        \"provider\": \"YouTube\",\n" +
						"        \"parameters\": {\n" +
						"            \"videoId\": \"Wdnk8F7nXIc\"\n" +
						"        },\n" +
						"        \"minWatchingTime\": 10\n" +
						"    },\n" +
						"    \"placement\": {\n" +
						"        \"homeFeed\": true,\n" +
						"        \"articleLanding\": true,\n" +
						"        \"ownerChannel\": true\n" +
						"    }\n" +
						"}"
		).getAsJsonObject();

		// prepare runs on the parsed tree before construction, so GiftCampaign is built from the
		// prepared form.
		app.util.JsonUtils.prepare(json);
		return new GiftCampaign(json);
	}
}
