/*
 * Converts a JSON response string into a list of Ticket objects, one for each element of its
 * "list_data" array, in array order. It fills the fields that TicketListAdapter and
 * RecordListAdapter display, such as event name, logo, periods, source and user_ticket_more.
 */
package ticket;

import com.mivilia.network.NetWorkError;
import com.mivilia.network.support.JsonGet;
import com.mivilia.tool.tool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketListParser {

    static public List<Ticket> parseList(String data) throws NetWorkError{
        try {
            // JsonGet.general sees the raw text first, and a NetWorkError it throws is not caught
            // here.
            JsonGet.general(data);
            // Without a list_data array, the result is this empty list rather than null.
            List<Ticket> items  = new ArrayList<Ticket>();
            JSONObject json = new JSONObject(data);
            // optJSONArray yields null for an absent, null or non-array value, and the loop is skipped.
            if(json.optJSONArray("list_data") != null){
                JSONArray array = json.optJSONArray("list_data");
                for (int i = 0; i < array.length(); i++) {
                    Ticket ticket_item = new Ticket();
                    JSONObject json_it = array.optJSONObject(i);
                    // Every field uses an opt getter, so a missing key gives 0 or an empty string
                    // instead of throwing; unlike in TicketDetailParser, no key is required.
                    ticket_item.userTicketId = json_it.optInt("user_ticket_id");
                    ticket_item.ticketId = json_it.optInt("ticket_id");
                    ticket_item.ticketType = json_it.optString("ticket_type");
                    ticket_item.eventId  = json_it.optInt("event_id") ;
                    ticket_item.userTicketCode  = json_it.optString("user_ticket_code");
                    ticket_item.userTicketCodePic  = json_it.optString("user_ticket_codepic");
                    ticket_item.userTicketNums  = json_it.optInt("user_ticket_nums");
                    ticket_item.userTicketAddTime  = json_it.optString("user_ticket_addtime");
                    ticket_item.ticketName = json_it.optString("ticket_name");
                    ticket_item.ticketStartTime = json_it.optString("ticket_starttime");
                    ticket_item.ticketEndTime = json_it.optString("ticket_endtime");
                    ticket_item.eventLogo = json_it.optString("event_logo");
                    ticket_item.eventName = json_it.optString("event_name");
                    ticket_item.eventStartTime = json_it.optString("event_starttime");
                    ticket_item.eventEndTime = json_it.optString("event_endtime");
                    ticket_item.source = json_it.optString("source");
                    ticket_item.userTicketMore = json_it.optString("user_ticket_more");
                    items.add(ticket_item);
                }
            }
            return items;
        } catch (JSONException e) {
            // A JSONException here arises, for example, when data is not JSON object text. The
            // caller then gets null, unlike the empty list returned for a response without
            // tickets.
            e.printStackTrace();
            return null;
        }
    }
}
