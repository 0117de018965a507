package ec.com.smx.framework.common.util;

import java.util.Date;

public class WorkCalendarUtil {

	/**
	 * Returns the milliseconds of the non-workable period to add to the assigned period, or 0 when
	 * no case matches. For example, assigned 08:00-17:00 with a break from 12:00 to 13:00 gives
	 * 3,600,000.
	 */
	public static long getAdditionalTimeForNotWorkablePeriod(
			Date fromAssignedTime, Date toAssignedTime,
			Date fromNotWorkableTime, Date toNotWorkableTime) {

		long additionalTime = 0;

		// When the assigned period ends before the break, the result still runs to the break's end
		// rather than being cut at toAssignedTime.
		if (toAssignedTime.compareTo(toNotWorkableTime) >= 0) { // si la
																// finalizacion
																// de los
																// turnos
																// asignados es
																// mayor o igual
			if (fromAssignedTime.compareTo(fromNotWorkableTime) >= 0 // desde
					// en los turnos asignados es mayo o via a la finalizacion
					// de el horario de descanso primer escenario
					&& toNotWorkableTime.compareTo(fromAssignedTime) > 0) { // verifica
																			// que
																			// sean
																			// diferentes

				additionalTime = toNotWorkableTime.getTime()
						- fromAssignedTime.getTime();

			} else if (fromAssignedTime.compareTo(fromNotWorkableTime) < 0) {// segundo
																				// escenario

				additionalTime = toNotWorkableTime.getTime()
						- fromNotWorkableTime.getTime();

			}
		} else { // segunda condicion cuando toAssignedTime <
					// toNotWorkableTime

			if (fromNotWorkableTime.compareTo(fromAssignedTime) >= 0 // desde en
					// los turnos asignados es mayo o via a la finalizacion de
					// el horario de descanso primer escenario
					&& toAssignedTime.compareTo(fromNotWorkableTime) > 0) { // verifica
																			// que
																			// sean
																			// diferentes

				additionalTime = toNotWorkableTime.getTime()
						- fromNotWorkableTime.getTime();

			} else if (fromNotWorkableTime.compareTo(fromAssignedTime) < 0) {// segundo
																				// escenario

				additionalTime = toNotWorkableTime.getTime()
						- fromAssignedTime.getTime();

			}

		}

		return additionalTime;

	}

}
