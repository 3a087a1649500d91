/*
 * Checks the user service over Hessian: registration, login and password change, saving and
 * updating user groups, and the operation log queried by day or by range. Within each test the
 * calls run in order against the shared in-memory database, so later assertions rely on the state
 * earlier calls leave.
 */
package com.ht.web.remoting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.ht.web.mongo.domain.User;
import com.ht.web.mongo.domain.UserGroup;
import com.ht.web.mongo.domain.UserOperation;

@SuppressWarnings("unchecked")
public class UserServiceTest extends RemotingTestBase {

	@Test
	public void accounts() throws Exception {
		UserService service = proxy(UserService.class);
		assertEquals("Hello, alice", service.sayHello("alice"));
		assertTrue(service.regist("alice", "a").isSuccess());
		// Registering a taken name comes back with a message.
		assertNotNull(service.regist("alice", "b").getMessage());
		assertEquals("alice", ((User) service.login("alice", "a").getResult()).getUsername());
		assertFalse(service.login("alice", "b").isSuccess());
		// changePassword takes no old password; afterwards only the new one logs in, and an
		// unknown user fails.
		assertTrue(service.changePassword("alice", "c").isSuccess());
		assertFalse(service.changePassword("nobody", "c").isSuccess());
		assertFalse(service.login("alice", "a").isSuccess());
		assertTrue(service.login("alice", "c").isSuccess());
	}

	@Test
	public void groups() throws Exception {
		UserService service = proxy(UserService.class);
		UserGroup group = new UserGroup("ops", true, false, true, false, false, false, false, true);
		// Passed in the first list the group is created; read back and passed in the second it is
		// updated, so there is still one group.
		service.addOrUpdateAllGroups(Arrays.asList(group), Collections.<UserGroup> emptyList());
		List<UserGroup> groups = (List<UserGroup>) service.getAllGroups().getResult();
		groups.get(0).setYk(true);
		service.addOrUpdateAllGroups(Collections.<UserGroup> emptyList(), groups);
		groups = (List<UserGroup>) service.getAllGroups().getResult();
		assertEquals(1, groups.size());
		// Only yk changed between the saves, and the other flags must keep their stored values.
		assertTrue(groups.get(0).getYk() && groups.get(0).getEnergyStatistic() && !groups.get(0).getYt());
	}

	@Test
	public void operationLog() throws Exception {
		UserService service = proxy(UserService.class);
		service.submitUserOpreation(new UserOperation("bob", "evening", date("2022-05-10 18:00")));
		service.submitUserOpreation(new UserOperation("bob", "morning", date("2022-05-10 08:00")));
		service.submitUserOpreation(new UserOperation("bob", "next day", date("2022-05-11 00:00")));
		// A single date selects its calendar day: the 08:00 and 18:00 entries but not midnight on
		// 11 May, in time order so morning comes first.
		List<UserOperation> day = (List<UserOperation>) service.getUserOperate(date("2022-05-10 12:00")).getResult();
		assertEquals(2, day.size());
		assertEquals("morning", day.get(0).getOperation());
		// The range includes its end, so midnight on 11 May is kept, after the 18:00 entry.
		List<UserOperation> range = (List<UserOperation>) service.getUserOperate(date("2022-05-10 10:00"),
				date("2022-05-11 00:00")).getResult();
		assertEquals("evening", range.get(0).getOperation());
		assertEquals("next day", range.get(1).getOperation());
	}
}
