/*
 * Maintains a JSON cache of engagement targeting rules and, for each app event, picks at most one
 * engagement to show. updateEngagements files each payload in metaData by engagement id and splits
 * its rule sets into trigger entries under triggers, grouped by event type and keyed by the
 * engagement id or the id plus "$_" and the rule-set index. selectEngagementId walks the triggers
 * for the event's type and maps each key back to its metaData record. It filters by display
 * history, throttling, time to live and conditions, then ranks the survivors by priority group and
 * rank. Both methods share the same cache object, and removeEngagementRules needs the metaData
 * record still present to find suffixed keys.
 */
package com.brasario.px.mobile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brasario.px.mobile.internal.AppUtils;

public class EngagementEvaluator {

	/**
	 * Only checked with Objects.requireNonNull before each System.currentTimeMillis read; time
	 * never comes from it.
	 */
	public final SessionClock environment;

	public EngagementEvaluator(SessionClock environment) {
		this.environment = environment;
	}

	/**
	 * When deletedEngagements is null, each item must be a wrapper holding an engagementPayload.
	 * Otherwise each item is a bare payload that replaces any cached one, keeping its arrivalTime,
	 * and every id in deletedEngagements is purged afterwards. A null cache does nothing; a
	 * JSONException stops the batch and leaves the entries written so far in place.
	 */
	public void updateEngagements(Logger logger,
	                       JSONArray engagements,
	                       JSONObject cache,
	                       JSONArray deletedEngagements) {
		if (null == cache) {
			return;
		}

		try {
			boolean platformMatches, hasFromBackground;
			long now, arrivalTime;
			JSONObject metaData = cache.optJSONObject("metaData");
			JSONObject triggers = cache.optJSONObject("triggers");
			JSONObject engagement, engagementPayload;
			JSONObject rule, ruleSet, rules, propertiesContainer, eventRule, triggerRule;
			JSONArray rulesets;
			// Missing sections are created and stored back into the cache so this and later calls
			// write into the same objects.
			if (null == metaData) {
				metaData = new JSONObject();
				cache.putOpt("metaData", metaData);
			}
			if (null == triggers) {
				triggers = new JSONObject();
				cache.putOpt("triggers", triggers);
			}
			Objects.requireNonNull(environment);
			now = System.currentTimeMillis();
			for (int i = 0; i < engagements.length(); i++) {
				engagement = engagements.optJSONObject(i);
				// Defaults to this batch's start time; only a renewal overrides it.
				arrivalTime = now;

				// Renew an engagement that is already cached.
				if (null != deletedEngagements) {
					// Here the item is a bare payload, so its engagementId is read directly.
					String engagementId = engagement.optString("engagementId");
					eventRule = metaData.optJSONObject(engagementId);

					// Drop the old trigger rules of this engagement.
					for (Iterator<String> it = triggers.keys(); it.hasNext(); ) {
						rules = triggers.optJSONObject(it.next());
						// The cached record tells how many rule sets the old version had, so its
						// suffixed keys go too; this is why metaData is removed only afterwards.
						removeEngagementRules(eventRule, rules, engagementId);
					}
					if (null != eventRule) {
						// Save this arrival time to keep a stable history of ttl.
						arrivalTime = eventRule.optLong("arrivalTime", now);

						// Renew an engagement with the new payload.
						engagement = eventRule.optJSONObject("engagement");
						// The cached wrapper is reused with its payload swapped, so the ttl read
						// below carries over from it.
						engagement.put("engagementPayload", engagements.optJSONObject(i));
					}
					metaData.remove(engagementId);
				}

				// A bare payload with no cached record is still the bare item here, so it is
				// skipped unless it holds its own engagementPayload key.
				engagementPayload = engagement.optJSONObject("engagementPayload");
				if (null == engagementPayload) {
					logger.verbose("Cannot update engagement");
					continue;
				}
				final String engagementId = engagementPayload.optString("engagementId");
				final String ruleEngineVersion = engagementPayload.optString("ruleEngineVersion", "");
				// Only rule engine version 0.1 is supported.
				if (!ruleEngineVersion.equals("0.1")) {
					logger.verbose("Not supported evaluation engine version");
					continue;
				}
				// ttl is in seconds, since selectEngagementId multiplies it by 1000 before
				// comparing with arrivalTime in milliseconds.
				eventRule = new JSONObject();
				eventRule.put("engagement", engagement);
				eventRule.put("ruleEngineVersion", ruleEngineVersion);
				eventRule.put("ignoreThrottling", engagementPayload.optBoolean("ignoreThrottling"));
				eventRule.put("ttl", engagement.optLong("ttl", 0));
				eventRule.put("arrivalTime", arrivalTime);

				// Put and update an engagement cache.
				Object object = engagementPayload.opt("rules");
				// rules may be a JSON string or a parsed object; anything else leaves the
				// engagement with a metaData record but no triggers.
				if (object instanceof String) {
					rule = new JSONObject(engagementPayload.optString("rules"));
				} else if (object instanceof JSONObject) {
					rule = engagementPayload.optJSONObject(
							"rules");
				} else {
					rule = null;
				}
				if (null != rule) {
					rulesets = rule.optJSONArray("ruleSets");
					for (int j = 0; null != rulesets && j < rulesets.length(); j++) {
						platformMatches = true;
						hasFromBackground = false;
						ruleSet = rulesets.optJSONObject(j);
						String eventType = null;
						String rulesetId = ruleSet.optString("id");
						// The set id gives a default event type that type rules below can
						// override; an unknown id with no such rule leaves eventType null and the
						// set is not stored.
						switch (rulesetId) {
							case "customEvents":
								eventType = EventMessage.EventType.CUSTOM.name();
								break;
							case "screenEvents":
								eventType = EventMessage.EventType.SCREEN.name();
								break;
							case "clickEvents":
								eventType = EventMessage.EventType.TAP.name();
								break;
						}

						triggerRule = new JSONObject();
						JSONArray otherConditions = new JSONArray();
						JSONObject propertiesContainer1 = new JSONObject();
						JSONArray coreConditions = new JSONArray();

						JSONArray rulesArr = ruleSet.optJSONArray("rules");
						if (null != rulesArr) {
							// Scanning stops once a platform rule fails, since the whole set is
							// then dropped.
							for (int k = 0; k < rulesArr.length() && platformMatches; k++) {
								rule = rulesArr.optJSONObject(k);
								switch (rule.optString("id")) {
									case "type":
									case "eventType":
									case "applicationEventsTypes":
										eventType = rule.optString("value");
										break;
									case "mobilePlatform":
									case "platform":
										// The rule is tested as if the event's value were ANDROID,
										// so it must be a string-type rule listing it, for example
										// operator is with value ["ANDROID"].
										if (!matchesCondition(rule, "ANDROID")) {
											platformMatches = false;
										}
										break;
									case "version":
									case "screenName":
									case "screenClass":
										// Conditions checked against the event's app and screen data.
										coreConditions.put(rule);
										break;
									case "fromBackground":
										coreConditions.put(rule);
										hasFromBackground = true;
										break;
									default:
										// The internal event name rule keys propertiesContainer by
										// that name and attaches this set's property conditions,
										// later matched against custom event properties.
										if (rule.optString("id").equals("aptrinsicInternalEventName")) {
											propertiesContainer1.put(rule.optString("value"),
													otherConditions);
										} else {
											otherConditions.put(rule);
										}
										break;
								}
							}
						}

						// An APP_OPENED trigger with no fromBackground rule gets one requiring
						// false, so it does not fire on a return from background.
						if (null != eventType
								&& eventType.equals("APP_OPENED")
								&& !hasFromBackground) {
							rule = new JSONObject();
							rule.put("id", "fromBackground");
							rule.put("operator", "equals");
							rule.put("value", "false");
							rule.put("condition", "and");
							rule.put("ruleGroupIndex", 0);
							rule.put("type", "boolean");
							coreConditions.put(rule);
						}
						triggerRule.put("propertiesContainer", propertiesContainer1);
						triggerRule.put("conditions", coreConditions);
						// Sets for other platforms or with no known event type are dropped, but
						// the engagement still gets its metaData record.
						if (platformMatches && null != eventType) {
							propertiesContainer = triggers.optJSONObject(eventType);
							if (null == propertiesContainer) {
								propertiesContainer = new JSONObject();
								triggers.put(eventType, propertiesContainer);
							}

							// Further rule sets of the same engagement get a suffixed key.
							if (null == propertiesContainer.optJSONObject(engagementId)) {
								propertiesContainer.put(engagementId, triggerRule);
							} else {
								// The suffix uses the index j, so ruleSets [customEvents,
								// screenEvents, customEvents] give CUSTOM keys id and id$_2 and
								// SCREEN key id.
								propertiesContainer.put(engagementId + "$_" + j, triggerRule);
							}
						}
					}
				}
				// Stored under the payload's engagementId even when no trigger was filed.
				metaData.put(engagementId, eventRule);
			}

			// Delete inactive engagements.
			if (null != deletedEngagements && deletedEngagements.length() > 0) {
				// Trigger keys go before the metaData record, since removeEngagementRules reads
				// the record to find suffixed keys.
				for (int i = 0; i < deletedEngagements.length(); i++) {
					String engagementId = deletedEngagements.optString(i);
					for (Iterator<String> it = triggers.keys(); it.hasNext(); ) {
						rules = triggers.optJSONObject(it.next());
						removeEngagementRules(metaData.optJSONObject(engagementId), rules, engagementId);
					}
					metaData.remove(engagementId);
				}
			}
		} catch (JSONException e) {
		}
	}

	/**
	 * Returns the engagement id to show, or null when none qualifies or a JSONException occurs.
	 * Fallback history, metaData and triggers objects are not stored in the cache; the only cache
	 * write drops expired triggers of this event type. realtime lifts the throttling skip.
	 */
	public String selectEngagementId(
			Logger logger,
			EventMessage eventMessage,
			JSONObject cache,
			String sessionId,
			boolean realtime) {
		Candidate best = null;
		JSONObject payload, auth;
		JSONArray otherConditions;
		JSONObject propertiesContainer, eventRule, metaData, history, triggers;

		try {
			triggers = cache.optJSONObject("triggers");
			history = cache.optJSONObject("history");
			metaData = cache.optJSONObject("metaData");
			if (null == history) {
				history = new JSONObject();
			}
			if (null == metaData) {
				metaData = new JSONObject();
			}
			if (null == triggers) {
				triggers = new JSONObject();
			}

			triggers = triggers.optJSONObject(eventMessage.getType().name());
			// Events are not listed.
			if (null == triggers) {
				return best == null ? null : best.engagementId;
			}

			// dirtyList gathers expired trigger keys; rulesObject holds the app values that core
			// conditions are tested against.
			List<String> dirtyList = new ArrayList<>();
			Map<String, Object> rulesObject = new HashMap<>();
			String engagementId, eventRuleId, version = null;
			int build = -1;
			boolean fromBackground = false;
			ValueMap eventPayload = eventMessage.getPayload();
			if (null != eventPayload) {
				version = eventPayload.getString("version");
				// With a payload, build takes getInt's result with default 0, so the appInfo
				// fallback for build applies only without a payload or when getInt yields -1.
				build = eventPayload.getInt("build", 0);
				fromBackground = eventPayload.getBoolean("fromBackground", false);
				ValueMap screenNode = eventPayload.getValueMap(
						"screenEventData");
				if (null != screenNode) {
					rulesObject.put("screenName", screenNode.getString("screenName"));
					rulesObject.put("screenClass", screenNode.getString("screenClass"));
				}
			}
			if (null == version || -1 == build) {
				ValueMap appInfo = eventMessage.getValueMap("appInfo");
				if (null != appInfo) {
					version = null == version ? appInfo.getString("version") : version;
					build = -1 == build ? appInfo.getInt("build", build) : build;
				}
			}
			rulesObject.put("version", version);
			rulesObject.put("build", build);
			rulesObject.put("fromBackground", fromBackground);
			Objects.requireNonNull(environment);
			long now = System.currentTimeMillis();

			for (Iterator<String> it = triggers.keys(); it.hasNext(); ) {
				eventRuleId = it.next();
				engagementId = eventRuleId;
				// A certain engagement can have multiple triggeringConditions.
				if (eventRuleId.contains("$_")) {
					// For example key abc$_2 maps back to abc, whose metaData record holds the
					// shared payload.
					engagementId = eventRuleId.substring(0, eventRuleId.indexOf("$_"));
				}
				eventRule = metaData.optJSONObject(engagementId);
				if (null == eventRule) {
					continue;
				}

				payload = eventRule.optJSONObject("engagement").optJSONObject("engagementPayload");

				// Display history of this engagement.
				propertiesContainer = history.optJSONObject(engagementId);
				// Extract the show frequency of engagement, if it is not valid, the default is ONCE.
				auth = payload.optJSONObject("qualificationScope");
				DisplayFrequency displayFrequency;
				try {
					// A missing qualificationScope or an unknown type throws here, and the catch
					// falls back to ONCE.
					displayFrequency = DisplayFrequency.valueOf(auth
							.optString("type"));
				} catch (Exception e) {
					displayFrequency = DisplayFrequency.ONCE;
				}

				// true means the engagement is excluded, not that it qualifies.
				boolean conditionMet = false;
				// Control a frequency of show engagement.
				switch (displayFrequency) {
					case ONCE:
						// ONCE excludes any engagement with a history entry; ONCE_PER_SESSION only
						// one with an entry for this sessionId.
						conditionMet = null != propertiesContainer;
						break;
					case ONCE_PER_SESSION:
						if (null != propertiesContainer) {
							conditionMet = propertiesContainer.has(sessionId);
						}
						break;
				}
				// Throttling is enforced here; it is bypassed for real-time requests or engagements that ignore throttling.
				if (!conditionMet) {
					if (!realtime && !eventRule.optBoolean("ignoreThrottling", false)) {
						conditionMet = true;
					}
					// local content: if current - arrival_time < ttl -> keep
					long arrivalTime = eventRule.optLong("arrivalTime", 0);
					long ttl = eventRule.optLong("ttl", 0);
					if (arrivalTime > 0 && ttl > 0) {
						// arrivalTime 1,000,000 ms with ttl 60 expires after 1,060,000 ms. Expiry
						// is checked even when throttling already excluded the engagement; a zero
						// arrivalTime or ttl means no expiry.
						if (((arrivalTime + (ttl * 1000L)) < now)) {
							conditionMet = true;
							dirtyList.add(eventRuleId);
						}
					}
				}
				if (conditionMet) {
					continue;
				}

				eventRule = triggers.optJSONObject(eventRuleId);
				// Core conditions apply to every event type; an empty list passes.
				boolean appMatches = matchesAllConditions(eventRule.optJSONArray("conditions"), rulesObject);
				if (eventMessage.getType() == EventMessage.EventType.CUSTOM && appMatches) {
					eventPayload = eventMessage.getPayload();
					eventPayload = eventPayload.getValueMap("customEventData");
					if (null == eventPayload) {
						appMatches = false;
					} else {
						String customEventName = eventPayload.getString("name");
						ValueMap customEventProperties = eventPayload.getValueMap("properties");
						propertiesContainer = eventRule.optJSONObject("propertiesContainer");
						// Only the first key is compared with the event name; a trigger with no
						// key never matches a custom event.
						Iterator<String> iterator = propertiesContainer.keys();
						appMatches = false;
						if (iterator.hasNext()) {
							eventRuleId = iterator.next();
							if (!eventRuleId.equals(customEventName)) {
								appMatches = false;
							} else {
								otherConditions = propertiesContainer.optJSONArray(eventRuleId);
								// Without property conditions the name alone matches; otherwise
								// the event must carry properties that satisfy them.
								if (null == otherConditions || otherConditions.length() <= 0) {
									appMatches = true;
								} else if (null == customEventProperties) {
									appMatches = false;
								} else {
									appMatches = matchesAllConditions(otherConditions, customEventProperties);
								}
							}
						}
					}
				}

				if (appMatches) {
					int priority = Integer.MAX_VALUE;
					int rank = Integer.MAX_VALUE;
					Candidate candidate;
					// Collect the priority of engagement, if it does not exist it will be the last one.
					JSONObject attrs = payload.optJSONObject("engagementPriority");
					if (null == attrs) {
						candidate = new Candidate(engagementId);
					} else {
						rank = attrs.optInt("rank", rank);
						// Without a priorityGroup, priority stays MAX_VALUE and the candidate
						// counts as unprioritized despite its rank.
						attrs = attrs.optJSONObject("priorityGroup");
						if (null != attrs) {
							priority = attrs.optInt("priority", priority);
						}

						candidate = new Candidate(engagementId, priority, rank);
					}
					if (null == best) {
						best = candidate;
					} else {
						boolean replace = false;
						// Lower priority wins, then lower rank; prioritized candidates beat
						// unprioritized ones, and two unprioritized ones are settled by a coin
						// flip. Best (2, 5) gives way to (2, 3) or (1, 9) but not to another (2,
						// 5).
						if (Integer.MAX_VALUE == candidate.priority) {
							if (Integer.MAX_VALUE == best.priority) {
								replace = Candidate.random.nextBoolean();
							}
						} else if (Integer.MAX_VALUE == best.priority
								|| (candidate.priority == best.priority
								? (candidate.rank < best.rank)
								: (candidate.priority < best.priority))) {
							replace = true;
						}
						if (replace) {
							best = candidate;
						}
					}
				}
			}

			if (!dirtyList.isEmpty()) {
				// Removal waits until the loop over these keys ends, since it edits the same
				// object, the cache's own container for this event type.
				JSONObject finalTriggers = triggers;
				for (String s : dirtyList) {
					finalTriggers.remove(s);
				}
			}
		} catch (JSONException e) {
			return null;
		}
		return null == best ? null : best.engagementId;
	}

	/**
	 * The plain key is removed whenever the container exists; keys id$_0 to id$_(n-1) only when
	 * the metaData record is given and its rules hold n rule sets. get throws JSONException when
	 * the payload has no rules key, and it reaches the caller.
	 */
	public final void removeEngagementRules(JSONObject triggerRule, JSONObject triggerRules, String engagementId) throws JSONException {
		if (null != triggerRules) {
			triggerRules.remove(engagementId);

			if (null != triggerRule) {
				triggerRule = triggerRule.optJSONObject("engagement");
				if (null != triggerRule) {
					triggerRule = triggerRule.optJSONObject("engagementPayload");
					if (null != triggerRule) {
						JSONObject rules = null;
						Object object = triggerRule.get("rules");
						if (object instanceof String) {
							rules = new JSONObject(triggerRule.optString(
									"rules"));
						} else if (object instanceof JSONObject) {
							rules = triggerRule.optJSONObject("rules");
						}
						if (null != rules) {
							JSONArray ruleSets = rules.optJSONArray("ruleSets");
							if (null != ruleSets && ruleSets.length() > 0) {
								for (int i = 0; i < ruleSets.length(); i++) {
									// Removing every index covers whichever sets were stored with
									// a suffix; absent keys are ignored.
									triggerRules.remove(engagementId + "$_" + i);
								}
							}
						}
					}
				}
			}
		}

	}

	/**
	 * True when every condition matches, or once a matching condition is marked or. A condition
	 * whose id has no value in rulesObject fails. [a and, b or] with only b matching gives true;
	 * [a and, b and] with b failing gives false; an empty array gives true.
	 */
	public final boolean matchesAllConditions(JSONArray conditions, Map<String, Object> rulesObject) throws JSONException {
		JSONObject rule;
		Object object;
		int processedRules = 0;
		int length = conditions.length();
		int i = 0;
		while (i < length && processedRules < length) {
			rule = conditions.optJSONObject(i);
			object = rulesObject.get(rule.getString("id"));
			if (null != object && matchesCondition(rule, object)) {
				// Break a condition if 'OR'.
				if (rule.optString("condition").equals("or")) {
					processedRules = length;
				} else {
					processedRules++;
				}
			}
			i++;
		}
		return processedRules == length;
	}

	/**
	 * Match a condition against an object.
	 */
	public boolean matchesCondition(JSONObject rule, Object object) {
		final String ruleType = rule.optString("type");
		final String operator = rule.optString("operator");
		// Any exception, such as a cast to the wrong type or reading an empty value array, yields
		// false, as do unknown types and operators.
		try {
			switch (ruleType) {
				case "boolean":
					// optBoolean also reads the strings true and false, which covers the generated
					// fromBackground rule.
					return rule.optBoolean("value") == (boolean) object;
				case "datetime":
					JSONArray others = rule.optJSONArray("value");
					long fromValue = 0;
					if (object instanceof String) {
						// object may be an RFC 3339 string or milliseconds as a Long; anything
						// else leaves fromValue 0 and fails.
						fromValue = AppUtils.parseRfc3339((String) object).getTime();
					} else if (object instanceof Long) {
						fromValue = (long) object;
					}
					if (fromValue <= 0 || !(others.get(0) instanceof Object)) {
						return false;
					}
					long toValue;
					long now;
					switch (operator) {
						case "on":
							return others.optLong(0) == fromValue;
						case "after":
							return !(fromValue <= others.optLong(0));
						case "before":
							return !(fromValue >= others.optLong(0));
						case "moreThan":
							// value[0] counts days; moreThan 3 holds when fromValue is over
							// 259,200,000 ms before now.
							toValue = (long) others.optInt(0) * 1000L * 60 * 60 * 24;
							Objects.requireNonNull(environment);
							now = System.currentTimeMillis();
							return !(fromValue >= (now - toValue));
						case "lessThan":
							toValue = (long) others.optInt(0) * 1000L * 60 * 60 * 24;
							Objects.requireNonNull(environment);
							now = System.currentTimeMillis();
							return !(fromValue <= (now - toValue));
						case "between":
							// Both bounds are exclusive.
							return !(others.optLong(0) >= fromValue
									|| fromValue >= others.optLong(1));
						case "exactly":
							Objects.requireNonNull(environment);
							// exactly N is the open window from N+1 to N days before now; N 2
							// means between 3 and 2 days ago.
							toValue = System.currentTimeMillis()
									- (long) (others.optInt(0) + 1) * 1000L * 60 * 60 * 24;
							now = System.currentTimeMillis()
									- (long) others.optInt(0) * 1000L * 60 * 60 * 24;
							return !(fromValue <= toValue || fromValue >= now);
						default:
							return false;
					}
				case "number":
					// greaterThan holds when the event value exceeds the rule value, so rule 10
					// and event 12 match.
					final int fromInt = rule.optInt("value");
					final int toInt = (Integer) object;
					switch (operator) {
						case "equals":
							return !(fromInt != toInt);
						case "notEquals":
							return !(fromInt == toInt);
						case "greaterThan":
							return !(fromInt >= toInt);
						case "smallerThan":
							return !(fromInt <= toInt);
					}
					return false;

				case "positiveMultiValueSelector":
				case "string":
					final JSONArray values = rule.optJSONArray("value");
					final String currentValue = (String) object;
					// isEmpty and isNotEmpty are reached only when value is missing or not an
					// array.
					if (values == null || !(values.get(0) instanceof Object)) {
						switch (operator) {
							case "isEmpty":
								return !(currentValue.length() != 0);
							case "isNotEmpty":
								return !(currentValue.length() <= 0);
						}
						return false;
					} else if (operator.equals("is") || operator.equals("in")) {
						// Matching is case-sensitive; positive operators need one listed value to
						// match, negated ones need none.
						for (int j = 0; j < values.length(); j++) {
							if (values.optString(j).equals(currentValue)) {
								return true;
							}
						}
						return false;
					} else if (operator.equals("isNot")) {
						for (int j = 0; j < values.length(); j++) {
							if (values.optString(j).equals(currentValue)) {
								return false;
							}
						}
						return true;
					} else if (operator.equals("startsWith")) {
						for (int j = 0; j < values.length(); j++) {
							if (currentValue.startsWith(values.optString(j))) {
								return true;
							}
						}
						return false;
					} else if (operator.equals("notStartsWith")) {
						for (int j = 0; j < values.length(); j++) {
							if (currentValue.startsWith(values.optString(j))) {
								return false;
							}
						}
						return true;
					} else if (operator.equals("endsWith")) {
						for (int j = 0; j < values.length(); j++) {
							if (currentValue.endsWith(values.optString(j))) {
								return true;
							}
						}
						return false;
					} else if (operator.equals("notEndsWith")) {
						for (int j = 0; j < values.length(); j++) {
							if (currentValue.endsWith(values.optString(j))) {
								return false;
							}
						}
						return true;
					} else if (operator.equals("contains")) {
						for (int j = 0; j < values.length(); j++) {
							if (currentValue.contains(values.optString(j))) {
								return true;
							}
						}
						return false;
					} else if (operator.equals("notContains")) {
						for (int j = 0; j < values.length(); j++) {
							if (currentValue.contains(values.optString(j))) {
								return false;
							}
						}
						return true;
					}
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * Any other qualificationScope type is treated as ONCE by selectEngagementId.
	 */
	public enum DisplayFrequency {
		ONCE_PER_SESSION,
		ONCE
	}

	/**
	 * MAX_VALUE for priority or rank marks it unset, sorting the candidate last.
	 */
	public static class Candidate {

		public final String engagementId;
		public final int priority;
		public final int rank;
		/**
		 * Shared by all candidates to break ties between unprioritized ones.
		 */
		public static final Random random = new Random();

		public Candidate(String engagementId) {
			this.engagementId = engagementId;
			priority = Integer.MAX_VALUE;
			rank = Integer.MAX_VALUE;
		}

		public Candidate(String engagementId, int priority, int rank) {
			this.engagementId = engagementId;
			this.priority = priority;
			this.rank = rank;
		}
	}
}
