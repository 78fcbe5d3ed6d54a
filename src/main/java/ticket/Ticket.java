/*
 * A public-field holder for one ticket list row: ids and counts as ints, everything else as text.
 */
package ticket;

/**
 * 用户门票-列表 item, as TicketListParser fills it.
 */
public class Ticket {

	public int userTicketId, ticketId, eventId, userTicketNums;
	public String ticketType, userTicketCode, userTicketCodePic, userTicketAddTime, ticketName, ticketStartTime,
			ticketEndTime, eventLogo, eventName, eventStartTime, eventEndTime, source, userTicketMore;
}
