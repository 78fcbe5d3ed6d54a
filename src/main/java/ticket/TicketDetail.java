package ticket;

/**
 * 用户门票-详情, as TicketDetailParser fills it.
 */
public class TicketDetail {

	public int userTicketId, uid, ticketId, eventId, ticketTimes, ticketPrice, outId, userTicketNums;
	public String ticketType, ticketStartTime, ticketEndTime, outIdType, userTicketCode, userTicketCodePic,
			userTicketRealName, userTicketSex, userTicketAge, userTicketAddress, userTicketCardType,
			userTicketCard, userTicketMobile, userTicketImei, userTicketCompany, userTicketCompanyPost,
			userTicketStatus, userTicketAddTime, ticketName, adFile, eventTicketAdPic;
	public boolean isGift = false, ticketIsGift = false;
	/** False only when the server says the apply time is over ("N"). */
	public boolean applyTimeValid = true;
	/** True when the ticket's code changes with the time ("Y"). */
	public boolean canUpdate = false;
}
