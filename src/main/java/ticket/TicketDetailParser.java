/*
 * Turns a JSON response string into one TicketDetail by reading fields from its "data" object.
 * JsonGet.general is called on the raw text before any parsing, and a NetWorkError from it reaches
 * the caller. JSON errors are caught and give a null result. A response without a "data" object
 * yields a TicketDetail holding only its initial field values.
 */
package ticket;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketDetailParser {
    static public TicketDetail parseDetail(String data) throws NetWorkError{
        try {
            JsonGet.general(data);
            TicketDetail info = new TicketDetail();
            JSONObject json = new JSONObject(data);
            JSONObject json_info = json.optJSONObject("data");
            if(null != json_info){
                info.userTicketId = json_info.optInt("user_ticket_id");
                info.uid = json_info.optInt("uid");
                info.ticketId = json_info.optInt("ticket_id");
                // event_id, user_ticket_code and user_ticket_imei are read with get, which throws
                // when the key is missing, so lacking any one of them makes the whole call return
                // null. The other keys use opt and fall back to 0 or an empty string.
                info.eventId = json_info.getInt("event_id");
                info.ticketType = json_info.optString("ticket_type");
                info.ticketTimes = json_info.optInt("ticket_times");
                info.ticketStartTime = json_info.optString("ticket_starttime");
                info.ticketEndTime = json_info.optString("ticket_endtime");
                info.ticketPrice = json_info.optInt("ticket_price");
                info.outIdType = json_info.optString("out_idtype");
                info.outId = json_info.optInt("out_id");
                // Flags are set only on a case-insensitive match; for example, "y" makes isGift
                // true, and any other value leaves the field as TicketDetail initialised it.
                if(json_info.optString("is_zengsong").equalsIgnoreCase("Y")){
                    info.isGift =true;
                }
                info.userTicketCode = json_info.getString("user_ticket_code");
                info.userTicketCodePic = json_info.optString("user_ticket_codepic");
                info.userTicketNums = json_info.optInt("user_ticket_nums");
                info.userTicketRealName = json_info.optString("user_ticket_realname");
                info.userTicketSex = json_info.optString("user_ticket_sex");
                info.userTicketAge = json_info.optString("user_ticket_age");
                info.userTicketAddress = json_info.optString("user_ticket_address");
                info.userTicketCardType = json_info.optString("user_ticket_cardtype");
                info.userTicketCard = json_info.optString("user_ticket_card");
                info.userTicketMobile = json_info.optString("user_ticket_mobile");
                info.userTicketImei = json_info.getString("user_ticket_imei");
                info.userTicketCompany = json_info.optString("user_ticket_company");
                info.userTicketCompanyPost = json_info.optString("user_ticket_company_post");
                info.userTicketStatus = json_info.optString("user_ticket_status");
                info.userTicketAddTime = json_info.optString("user_ticket_addtime");
                info.ticketName = json_info.optString("ticket_name");
                if(json_info.optString("ticket_is_zengsong").equalsIgnoreCase("Y")){
                    info.ticketIsGift = true;
                }
                // ad_list is optional; without it, adFile keeps its initial value.
                JSONObject ad_list = json_info.optJSONObject("ad_list");
                if(null  != ad_list){
                    info.adFile = ad_list.optString("ad_file");
                }
                info.eventTicketAdPic  = json_info.optString("event_ticket_ad_pic", "");
                // This flag works the other way round: only "N" clears applyTimeValid, and a
                // missing key reads as empty and changes nothing.
                if(json_info.optString("ticket_apply_time_status", "").equalsIgnoreCase("N")){
                    info.applyTimeValid = false;
                }
                if(json_info.optString("ticket_update_status", "").equalsIgnoreCase("Y")){
                    info.canUpdate = true;
                }

            }
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
